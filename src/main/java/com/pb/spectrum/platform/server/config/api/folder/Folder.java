/*
 * A folder tree node with a name that can be changed and a list of child folders returned live, so
 * children are added through getChildren.
 */
package com.pb.spectrum.platform.server.config.api.folder;

import java.util.ArrayList;
import java.util.List;

/**
 * A named folder and its child folders.
 */
public class Folder
{
   private String name;
   private final List<Folder> children = new ArrayList<>();

   public Folder(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public List<Folder> getChildren()
   {
      return children;
   }
}
