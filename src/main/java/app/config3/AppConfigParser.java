/*
 * Plugs a definition handler into the generic XML parser so that parsed elements are written into
 * one fixed AppBuilder.
 */
package app.config3;

import app.config2.AppBuilder;
import app.xml.XmlContentHandler;
import app.xml.XmlParser;

/**
 * Reads an app definition (text or stream) into the AppBuilder it is given.
 */
public class AppConfigParser extends XmlParser {
  private final AppBuilder project;

  public AppConfigParser(AppBuilder project) {
    this.project = project;
  }

  @Override
  protected XmlContentHandler createHandler() {
    // Each call makes a fresh handler, but all of them write into the same builder.
    AppConfigHandler handler = new AppConfigHandler() {};
    handler.setProject(project);
    return handler;
  }
}
