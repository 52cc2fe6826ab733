/*
 * Pairs a group name with a list of DiscoveryItem entries. Both fields are package-visible, start
 * null, and are filled only by the setters.
 */
package com.cyleto.aistereo.bean;

import java.util.List;

public class DiscoveryGroup {

   String groupName;
   List<DiscoveryItem> list;

   public DiscoveryGroup() {
   }

   public String getGroupName() {
      return groupName;
   }

   public List<DiscoveryItem> getList() {
      return list;
   }

   public void setGroupName(String groupName) {
      this.groupName = groupName;
   }

   public void setList(List<DiscoveryItem> list) {
      this.list = list;
   }

   /**
    * Prints the list through its own toString, so each item appears in DiscoveryItem's format.
    */
   @Override
   public String toString() {
      return "DiscoveryGroup{" +
              "groupName='" + groupName + '\'' +
              ", list=" + list +
              '}';
   }
}
