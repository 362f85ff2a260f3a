// Plain stand-in for the Keyman Engine for Android's class of this name, written from this
// program's calls.
package com.tavultesoft.kmea.data;

/** The language of a keyboard the engine keeps. */
public class LanguageResource {
  private final String languageID;

  public LanguageResource(String languageID) {
    this.languageID = languageID;
  }

  public String getLanguageID() {
    return languageID;
  }
}
