/*
 * Holds the app's English interface text as pairs of key and text, and registers them with the
 * config's language store. The keys name menu items, buttons, settings labels, share prompts, and
 * text for the keyboard home, setup and chooser screens. KeyboardApp.initialize calls
 * registerStrings after it has set up styles, colors and default settings.
 */
package app.keyboard;

public class StringResources {

    /**
     * Each row is { key, English text }. Keys are distinct, but texts may repeat: "Settings"
     * serves both Menu_Settings and Settings_Title, and "Set Up Keyboard" serves both the home
     * button and the setup title. Tokens such as %app-name% are stored exactly as written, and
     * nothing in this class replaces them.
     */
    private static final String[][] strings = {
            { "Menu_Home", "Home" },
            { "Menu_Settings", "Settings" },
            { "Menu_About", "About" },
            { "Menu_Share_App", "Share App" },
            { "Menu_Text_Appearance", "Text Appearance" },

            { "Button_OK", "OK" },
            { "Button_Yes", "Yes" },
            { "Button_No", "No" },
            { "Button_Close", "Close" },
            { "Button_Cancel", "Cancel" },
            { "Button_Submit", "Submit" },

            { "Settings_Title", "Settings" },
            { "Settings_Category_Interface", "User Interface" },
            { "Settings_Interface_Language", "Language" },
            { "Settings_Layout_Direction", "Layout direction" },
            { "Settings_Layout_Direction_LTR", "Left to Right" },
            { "Settings_Layout_Direction_RTL", "Right to Left" },
            { "Settings_Layout_Direction_Interface_Language", "Direction of interface language" },
            { "Settings_Layout_Direction_Text", "Direction of current text" },
            { "Settings_Keep_Screen_On", "Keep screen on" },
            { "Settings_Share_Usage_Data", "Share usage data" },
            { "Share_Apk_File", "Share App Installer File" },
            { "Share_Apk_File_Via", "Share App via" },
            { "Share_App_Link", "Share Link to App on Google Play" },
            { "Share_App_Link_Recommend", "I can recommend this app:" },
            { "Share_App_Link_Via", "Share Link via" },

            { "Keyboard_Home_Title", "%app-name%" },
            { "Keyboard_Home_Introduction", "To start using the keyboard, please follow the instructions on the Setup page:" },
            { "Keyboard_Home_Set_Up_Keyboard_Button", "Set Up Keyboard" },
            { "Keyboard_Home_Conclusion", "After you have set up the keyboard, you can use it to type in other apps such as WhatsApp, Gmail and Facebook." },

            { "Keyboard_Setup_Title", "Set Up Keyboard" },
            { "Keyboard_Setup_Introduction", "To set up the keyboard, please do the following:" },
            { "Keyboard_Setup_Step_1", "Step 1" },
            { "Keyboard_Setup_Step_2", "Step 2" },
            { "Keyboard_Setup_Step_3", "Step 3" },
            { "Keyboard_Setup_Choose_Info", "Choose which keyboard layouts to include:" },
            { "Keyboard_Setup_Choose_Keyboards_Button", "Choose Keyboards" },
            { "Keyboard_Setup_Enable_Info", "Enable %app-name% on your device." },
            { "Keyboard_Setup_Enable_Keyboard_Button", "Enable Keyboard" },
            { "Keyboard_Setup_Enable_Note", "Android will warn you that this input method could be dangerous. Please do not worry; this keyboard does not collect any of your personal data." },
            { "Keyboard_Setup_Change_Info", "Change the current keyboard to be %app-name%." },
            { "Keyboard_Setup_Change_Keyboard_Button", "Change Keyboard" },
            { "Keyboard_Setup_Conclusion", "You can now use the keyboard to type in other apps such as WhatsApp, Gmail and Facebook." },

            { "Keyboard_Chooser_Title", "Choose Keyboards" },
            { "Keyboard_Chooser_Introduction", "Choose one or more keyboards to use:" }
    };

    // Adds strings, buttons and other text resources to the app.
    public static void registerStrings(KeyboardApp config) {
        for (String[] string: strings) {
            // For each row, the key selects an entry through getOrAddLocale, and the text is
            // attached under the language code "en". No other language is added here. For example,
            // { "Button_OK", "OK" } leads to getOrAddLocale("Button_OK").addEntry("en", "OK").
            // Rows are handled in table order.
            config.getLanguages().getOrAddLocale(string[0]).addEntry("en", string[1]);
        }
    }

}
