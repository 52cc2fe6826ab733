/*
 * Carries five strings for one item (img, mobile, name, pc_link and type), filled through setters
 * after the empty constructor and shown by toString. Nothing is validated.
 */
package com.cyleto.aistereo.bean;

public class DiscoveryItem {

   /**
    * These fields are package-visible, so classes in the same package can read or write them
    * without the accessors. All of them start null.
    */
   String img;
   String mobile;
   String name;
   String pc_link;
   String type;

   public DiscoveryItem() {
   }

   public String getImg() {
      return img;
   }

   public String getMobile() {
      return mobile;
   }

   public String getName() {
      return name;
   }

   public String getPc_link() {
      return pc_link;
   }

   public String getType() {
      return type;
   }

   public void setImg(String img) {
      this.img = img;
   }

   public void setMobile(String mobile) {
      this.mobile = mobile;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setPc_link(String pc_link) {
      this.pc_link = pc_link;
   }

   public void setType(String type) {
      this.type = type;
   }

   @Override
   public String toString() {
      return "DiscoveryItem{" +
              "img='" + img + '\'' +
              ", mobile='" + mobile + '\'' +
              ", name='" + name + '\'' +
              ", pc_link='" + pc_link + '\'' +
              ", type='" + type + '\'' +
              '}';
   }
}
