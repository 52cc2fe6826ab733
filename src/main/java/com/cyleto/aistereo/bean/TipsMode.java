/*
 * Holds a title, body text, an int resource id and an int type. All four are set together by the
 * single constructor and can be changed later through setters.
 */
package com.cyleto.aistereo.bean;

public class TipsMode {

   private String textTilte;
   private String textContext;
   private int resId;
   private int type;

   public TipsMode(String textTilte, String textContext, int resId, int type) {
      this.textTilte = textTilte;
      this.textContext = textContext;
      this.resId = resId;
      this.type = type;
   }

   public int getResId() {
      return resId;
   }

   public String getTextContext() {
      return textContext;
   }

   public String getTextTilte() {
      return textTilte;
   }

   public int getType() {
      return type;
   }

   public void setResId(int resId) {
      this.resId = resId;
   }

   public void setTextContext(String textContext) {
      this.textContext = textContext;
   }

   public void setTextTilte(String textTilte) {
      this.textTilte = textTilte;
   }

   public void setType(int type) {
      this.type = type;
   }

   /**
    * Output starts with Mode{ rather than the class name and shows all four fields, for example
    * Mode{textTilte='Hi', textContext='Body', resId=0, type=1}.
    */
   @Override
   public String toString() {
      return "Mode{" +
              "textTilte='" + textTilte + '\'' +
              ", textContext='" + textContext + '\'' +
              ", resId=" + resId +
              ", type=" + type +
              '}';
   }
}
