package com.pb.spectrum.platform.server.config.persistence.api.folder;

import com.pb.spectrum.platform.server.config.api.folder.Folder;

import java.util.List;

/**
 * Persistence manager for {@link Folder} entities.
 */
public interface FolderPersistenceManager
{
   /**
    * Adds a root-level folder if {@code path} is {@code null} or adds a child folder to the parent folder specified by
    * {@code path}.
    * 
    * @param path a virtual path to the parent folder of the child folder to add
    * @param child a folder to add under the folder specified by {@code path} or a root-level folder if {@code path}
    * is {@code null}
    * @return the added folder
    */
   Folder persist(String path, Folder child);

   /**
    * Renames the folder specified by the virtual path {@code path} to {@code newName}.
    * 
    * @param path virtual path of the folder to be renamed
    * @param newName the new name
    * @return the renamed folder
    */
   Folder renameFolder(String path, String newName);

   /**
    * Moves the folder specified by the virtual path {@code path} to the destination folder specified by the absolute
    * virtual path {@code destinationPath}.
    * 
    * @param path virtual path of the folder to be moved
    * @param destinationPath the absolute virtual path to the destination folder where the folder specified by
    * {@code path} will be moved
    * @return the moved folder
    */
   Folder moveFolder(String path, String destinationPath);

   /**
    * Removes the folder specified by the virtual path {@code path}, as well as all of the folder's associated child
    * folders.
    * 
    * @param path virtual path of the folder to be removed
    * @return the removed folder
    */
   Folder remove(String path);

   /**
    * @return the collection of root-level folders
    */
   List<Folder> listRootFolders();

   /**
    * Finds the folder specified by the absolute virtual path {@code path}.
    * 
    * @param path the absolute virtual path of the folder to find
    * @return the found folder
    */
   Folder findFolderByPath(List<String> path);

   /**
    * Finds a flow folder called name under the folder at parentPath. Here the parent path is a
    * single String, the same form that persist, renameFolder, moveFolder and remove take.
    * findFolderByPath instead expects the path already split into a list of segments.
    */
   Folder findFlowFolderByName(String name, String parentPath);
}
