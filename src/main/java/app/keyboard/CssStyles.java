/*
 * Registers the keyboard app's built-in style rules with the config's style library, then hands
 * off to the inherited settings styles. Each row of the styleRules table becomes either a section
 * heading or a style, in table order, so each heading lands just before the styles it groups.
 * Declarations refer by name to colors such as BackgroundColor, ActionBarColor and PrimaryColor,
 * which match entries in ThemeColors' colors table. KeyboardApp.initialize calls
 * applyKeyboardStyles once, before theme colors, default settings and strings are set up.
 */
package app.keyboard;

import app.model.SettingsStyles;

import app.styles.AssetLibrary;
import app.util.StringUtils;

public class CssStyles extends SettingsStyles {

    /**
     * Each row has four columns: category ("ui" or "text"), selector, display name and declaration
     * text. A row with an empty selector and empty declarations is a heading, and only its
     * category and name are used. Display names need not be unique: the "Drawer" heading and the
     * "ui.drawer" style share a name, as do the two chooser checkbox rows.
     */
    private static final String[][] styleRules = {

            { "ui", "ui.background",
              "Main Background Color",
              "background-color:BackgroundColor;" },

            { "ui",
              "ui.bar.action",
              "Action Bar",
              "background-color:ActionBarColor;" },

            { "ui",
              "ui.bar.action.title",
              "Action Bar Title",
              "font-size:18sp; font-weight:bold; color:white;" },

            { "ui",
              "ui.bar.status",
              "Status Bar",
              "background-color: StatusBarColor;" },

            { "ui",
              "ui.dialog",
              "Dialog Box",
              "background-color: DialogBackgroundColor;" },

            { "ui",
              "ui.dialog.button",
              "Dialog Box Button",
              "color: DialogButtonColor;" },

            { "ui",
              "ui.menu",
              "Menu",
              "font-family:font1;" },

            { "ui",
              "ui.tabs",
              "Tabs",
              "font-family:font1; color:TabTextColor; background-color:TabBackgroundColor;" },

            { "ui",
              "ui.share.button",
              "Share Button",
              "color: ShareButtonTextColor; background-color: ShareButtonColor; text-transform: uppercase;" },

            // Drawer Styles.
            { "ui", "", "Drawer", "" },

            { "ui",
              "ui.drawer",
              "Drawer",
              "background-color: DrawerBackgroundColor;" },

            { "ui",
              "ui.drawer.item.text",
              "Drawer Item Text",
              "color: DrawerItemTextColor;" },

            { "ui",
              "ui.drawer.item.icon",
              "Drawer Item Icon",
              "color: DrawerItemIconColor;" },

            // General Screen Styles.
            { "text",
              "body",
              "Body",
              "font-family:font1; direction:ltr; font-size:18px; font-weight:normal; color:TextColor;"
                + " background-color:BackgroundColor; margin-top:15px; margin-left:4%; margin-right:4%;" },

            { "text",
              "body.about",
              "About Box",
              "margin-left:4%; margin-right:4%; color:TextColor; background-color:BackgroundColor;" },

            // Home Screen Styles.
            { "text", "", "Home Screen Styles", "" },

            { "text",
              "body.home",
              "Home Screen",
              "margin-left:4%; margin-right:4%; color:TextColor; background-color:BackgroundColor;" },

            { "text",
              "div.home-image-block",
              "Home Image Block",
              "text-align: center;" },

            { "text",
              "img.home-image",
              "Home Image",
              "margin-left: auto; margin-right: auto; margin-bottom: 10px; width: 50%;" },

            { "text",
              "div.home-title",
              "Home Title",
              "text-align: center; font-size: 120%; font-weight: bold;" },

            { "text",
              "div.home-introduction",
              "Home Introduction",
              "margin-top: 1.0em; font-size: 100%;" },

            { "text",
              "div.home-conclusion",
              "Home Conclusion",
              "margin-top: 1.0em; font-size: 100%;" },

            // Setup Screen Styles.
            { "text", "", "Setup Screen Styles", "" },

            { "text",
              "body.setup",
              "Setup Screen",
              "margin-left:4%; margin-right:4%; color:TextColor; background-color:BackgroundColor;" },

            { "text",
              "div.setup-introduction",
              "Setup Introduction",
              "font-size: 100%;" },

            { "text",
              "div.setup-step-title",
              "Step Title",
              "margin-top: 0.7em; margin-left: -3.0%; margin-right: -3.0%; font-size: 110%;"
                + " font-weight: bold; background-color: #e0e0e0; padding: 0.3em;" },

            { "text",
              "div.setup-step-title-padding",
              "Step Title Padding",
              "margin-top: 1.0em;" },

            { "text",
              "div.setup-step-info",
              "Step Information",
              "margin-top: 0.5em; font-size: 100%;" },

            { "text",
              "div.setup-step-note",
              "Step Note",
              "font-size: 90%;" },

            { "text",
              "div.setup-conclusion",
              "Setup Conclusion",
              "margin-top: 0.8em; font-size: 100%;" },

            { "text",
              "div.button-block-center",
              "Button Block",
              "text-align: center; margin-top: 0.6em; margin-bottom: 0.6em;" },

            { "text",
              "button",
              "Button",
              "color: #fff; background-color: PrimaryColor; height: 36px; line-height: 36px; padding: 0 2rem;"
                + " text-align: center; vertical-align: middle; letter-spacing: .5px; border: none;"
                + " border-radius: 2px; text-transform: uppercase;" },

            { "text",
              "button:focus",
              "Button (focused)",
              "outline: 0;" },

            // Chooser Screen Styles.
            { "text", "", "Chooser Screen Styles", "" },

            { "text",
              "body.chooser",
              "Chooser Screen",
              "margin-left:4%; margin-right:4%; color:TextColor; background-color:BackgroundColor;" },

            { "text",
              "div.chooser-introduction",
              "Chooser Introduction",
              "margin-bottom: 0.8em;" },

            { "text",
              "div.chooser-item",
              "Chooser Item",
              "padding: 16px;" },

            { "text",
              "div.chooser-checkbox-right",
              "Chooser Checkbox",
              "float:right; overflow:hidden; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;" },

            { "text",
              "div.chooser-checkbox-left",
              "Chooser Checkbox",
              "float:left; overflow:hidden; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;" },

            // Link Styles.
            { "text", "", "Link Styles", "" },

            { "text",
              "a.web-link",
              "Web Link",
              "text-decoration:underline;" },

            { "text",
              "a.email-link",
              "Email Link",
              "text-decoration:underline;" },

            { "text",
              "a.tel-link",
              "Telephone Number Link",
              "text-decoration:underline;" }
    };

    // Rules without a selector are section headings.
    private static void applyStyleRule(AssetLibrary assets, int i) {
        // Only the selector column decides the kind of row, so a row with a selector but empty
        // declarations would still be added as a style. For a heading, the declaration column is
        // ignored and the category is set on the object that addHeading returns.
        if (StringUtils.isEmpty(styleRules[i][1])) {
            assets.addHeading(styleRules[i][2]).setCategory(styleRules[i][0]);
        } else {
            // Arguments go in a different order from the row: selector, name, declarations, then
            // category. For example, the ui.tabs row becomes addStyle("ui.tabs", "Tabs",
            // "font-family:font1; color:TabTextColor; background-color:TabBackgroundColor;",
            // "ui"). Each style added here is marked with setSystem(true), which headings are not.
            assets.addStyle(
                styleRules[i][1],
                styleRules[i][2],
                styleRules[i][3],
                styleRules[i][0]
            ).setSystem(true);
        }
    }

    /**
     * Walks styleRules from the first row to the last and adds each one to the library returned by
     * config.getStyles(). applyStyleRule takes a row index, so the loop passes i rather than the
     * row itself.
     */
    public static void applyKeyboardStyles(KeyboardApp config) {
        AssetLibrary assets = config.getStyles();
        for (int i = 0; i < styleRules.length; i++) {
            applyStyleRule(assets, i);
        }

        // The inherited SettingsStyles.applyStyles runs only after every keyboard row has been
        // added, so the library it works with already holds the full keyboard set.
        SettingsStyles.applyStyles(config);
    }

}
