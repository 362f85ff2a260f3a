/*
 * Seeds the app's settings with fixed default values for layout direction, splash screens,
 * illustrations, sharing and settings-screen options.
 */
package app.keyboard;

public class DefaultSettings {

    private static final String[][] defaults = {
            { "app-layout-direction", "ltr" },
            { "splash-screen", "false" },
            { "splash-screen-duration", "800" },
            { "splash-screen-ios", "false" },
            { "splash-screen-duration-ios", "800" },
            { "show-illustrations", "false" },
            { "resize-illustrations", "true" },
            { "resize-illustrations-width", "480" },
            { "share-app-link", "false" },
            { "share-apk-file", "true" },
            { "settings-interface-language", "true" },
            { "settings-keep-screen-on", "true" },
            { "settings-share-usage-data", "true" }
    };

    public static void applyDefaults(KeyboardApp config) {
        // Each value is passed as a string, including flags such as "false" and numbers such as
        // "800" and "480". Pairs are added in table order, key first.
        for (String[] setting: defaults) {
            config.getSettings().addSetting(setting[0], setting[1]);
        }
    }

}
