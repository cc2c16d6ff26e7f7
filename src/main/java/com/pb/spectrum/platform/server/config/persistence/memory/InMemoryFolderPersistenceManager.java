/*
 * Keeps a tree of folders in memory, starting from a list of root folders and descending through
 * each folder's children. Paths are split on slashes with empty segments dropped, so "/a/b" and
 * "a/b/" both mean [a, b]. findFolderByPath walks those names one level at a time. Operations that
 * need an existing folder go through existing, which throws FolderException when a path does not
 * resolve.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.folder.Folder;
import com.pb.spectrum.platform.server.config.persistence.api.folder.FolderException;
import com.pb.spectrum.platform.server.config.persistence.api.folder.FolderPersistenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder tree in memory; a path joins folder names with "/".
 */
public class InMemoryFolderPersistenceManager implements FolderPersistenceManager
{
   private final List<Folder> roots = new ArrayList<>();

   @Override
   public Folder persist(String path, Folder child)
   {
      (path == null ? roots : existing(path).getChildren()).add(child);
      return child;
   }

   @Override
   public Folder renameFolder(String path, String newName)
   {
      var folder = existing(path);
      folder.setName(newName);
      return folder;
   }

   @Override
   public Folder moveFolder(String path, String destinationPath)
   {
      var destination = existing(destinationPath);
      // The destination is resolved before the removal, so a bad destination throws before the
      // folder is detached.
      var folder = remove(path);
      destination.getChildren().add(folder);
      return folder;
   }

   @Override
   public Folder remove(String path)
   {
      var folder = existing(path);
      var segments = segments(path);
      // Dropping the last segment gives the parent path. For "a/b/c" the folder is removed from
      // the children of a/b, and for "c" it is removed from the roots.
      segments.remove(segments.size() - 1);
      (segments.isEmpty() ? roots : findFolderByPath(segments).getChildren()).remove(folder);
      return folder;
   }

   @Override
   public List<Folder> listRootFolders()
   {
      return new ArrayList<>(roots);
   }

   @Override
   public Folder findFolderByPath(List<String> path)
   {
      Folder folder = null;
      for (String name : path)
      {
         // An empty path never enters the loop and returns null. Any name that matches no folder
         // at its level also returns null at once.
         folder = Stores.first(folder == null ? roots : folder.getChildren(), f -> name.equals(f.getName()));
         if (folder == null)
         {
            return null;
         }
      }
      return folder;
   }

   @Override
   public Folder findFlowFolderByName(String name, String parentPath)
   {
      List<String> path = parentPath == null ? new ArrayList<>() : segments(parentPath);
      path.add(name);
      return findFolderByPath(path);
   }

   private Folder existing(String path)
   {
      var folder = findFolderByPath(segments(path));
      if (folder == null)
      {
         throw new FolderException("No folder at " + path);
      }
      return folder;
   }

   private static List<String> segments(String path)
   {
      return Stores.select(List.of(path.split("/")), segment -> !segment.isEmpty());
   }
}
