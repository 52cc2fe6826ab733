/*
 * Packs an action string with an optional int argument and an optional object payload. The four
 * constructors cover each combination.
 */
package com.cyleto.aistereo.bean;

public class MessageEvent {
   private String action;
   /**
    * Stays -1 when a constructor without an int is used, which keeps it distinct from an explicit
    * 0. obj stays null in the same way.
    */
   private int arg = -1;
   private Object obj;

   public MessageEvent(String action) {
      this.action = action;
   }

   public MessageEvent(String action,int arg) {
      this.action = action;
      this.arg = arg;
   }

   public MessageEvent(String action,Object obj) {
      this.action = action;
      this.obj = obj;
   }

   public MessageEvent(String action,int arg,Object obj) {
      this.action = action;
      this.arg = arg;
      this.obj = obj;
   }

   public String getAction() {
      return action;
   }

   public int getArg() {
      return arg;
   }

   public Object getObj() {
      return obj;
   }

   public void setAction(String action) {
      this.action = action;
   }

   public void setArg(int arg) {
      this.arg = arg;
   }

   public void setObj(Object obj) {
      this.obj = obj;
   }
}
