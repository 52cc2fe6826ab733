/*
 * Holds a source and a target language code with the matching source and target text, plus a flag
 * derived from the target language. The flag is recomputed whenever the target language is set,
 * through the four-argument constructor or setTargetLanguage, so it stays in step with the code.
 */
package com.cyleto.aistereo.bean;

public class TransMode {

   private String originLanguage;
   private String targetLanguage;
   private String originContext;
   private String targetContext;
   /**
    * False until a target language is given; the empty constructor leaves it false with a null
    * target language.
    */
   private boolean canSpeaker = false;

   public TransMode() {
   }

   public TransMode(String originLanguage, String targetLanguage, String originContext, String targetContext) {
      this.originLanguage = originLanguage;
      this.targetLanguage = targetLanguage;
      this.originContext = originContext;
      this.targetContext = targetContext;
      // This is a case-sensitive exact match: "zh" or "en" give true, while "EN" or "zh-CN" give
      // false. A null target language throws NullPointerException here and in setTargetLanguage.
      if(targetLanguage.equals("zh") || targetLanguage.equals("en"))
      {
         canSpeaker = true;
      }else{
         canSpeaker = false;
      }
   }

   public String getOriginContext() {
      return originContext;
   }

   public String getOriginLanguage() {
      return originLanguage;
   }

   public String getTargetContext() {
      return targetContext;
   }

   public String getTargetLanguage() {
      return targetLanguage;
   }

   public boolean isCanSpeaker() {
      return canSpeaker;
   }

   public void setOriginContext(String originContext) {
      this.originContext = originContext;
   }

   public void setOriginLanguage(String originLanguage) {
      this.originLanguage = originLanguage;
   }

   public void setTargetContext(String targetContext) {
      this.targetContext = targetContext;
   }

   public void setTargetLanguage(String targetLanguage) {
      this.targetLanguage = targetLanguage;
      if(targetLanguage.equals("zh") || targetLanguage.equals("en"))
      {
         canSpeaker = true;
      }else{
         canSpeaker = false;
      }
   }

   @Override
   public String toString() {
      return "TransMode{" +
              "originLanguage='" + originLanguage + '\'' +
              ", targetLanguage='" + targetLanguage + '\'' +
              ", originContext='" + originContext + '\'' +
              ", targetContext='" + targetContext + '\'' +
              '}';
   }
}
