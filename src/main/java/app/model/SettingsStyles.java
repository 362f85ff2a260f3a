/*
 * Writes a fixed set of style blocks for the settings screens, message boxes and user account
 * screens into an AppConfig's style library. Each call of applyStyles walks the table in order.
 * Rows with a selector update the block for that selector or create it, and rows without one add a
 * plain heading entry. Every resulting block ends up in text format and scoped to APP_LEVEL, and
 * selector rows are also marked shown.
 */
package app.model;

import java.util.EnumSet;

import app.config2.AppConfig;
import app.styles.ContentBlock;
import app.styles.ElementScope;
import app.util.StringUtils;

public class SettingsStyles {

    // Each row: selector (empty for a heading), display name, style
    private static final String[][] STYLE_DEFINITIONS = new String[][] {
        {"", "Settings", ""},
        {"body.settings", "Settings Body", "margin-top: 6px; margin-bottom: 6px; margin-left: 0; margin-right: 0; background-color: BackgroundColor; font-size: 16px;"},
        {"body.settings-list", "Settings List Body", "margin-top: 6px; margin-bottom: 6px; margin-left: 3px; margin-right: 3px; background-color: DialogBackgroundColor; font-size: 16px;"},
        {"div.settings-category", "Settings Category", "color: TitlesColor; font-weight:bold; margin-top:12px; margin-left: 6px; margin-right: 6px;"},
        {"div.settings-item", "Settings Item", "padding: 16px;"},
        {"div.settings-separator", "Settings Separator", "border-top: 1px solid SettingsSeparatorColor;"},
        {"div.settings-title", "Settings Item Title", "color: SettingsTitleColor;"},
        {"div.settings-summary", "Settings Item Summary", "color: SettingsSummaryColor; font-size: 90%; margin-top: 2px;"},
        {"div.settings-checkbox-right", "Settings Checkbox", "float:right; overflow:hidden; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;"},
        {"div.settings-checkbox-left", "Settings Checkbox", "float:left; overflow:hidden; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;"},
        {"div.settings-list-title", "Settings List Title", "color: TitlesColor; font-size: 20px; font-weight:bold; margin-top:12px; margin-bottom: 16px;"},
        {"div.settings-list-entry", "Settings List Entry", "margin-top: 16px; margin-bottom: 16px;"},
        {"div.settings-list-entry-name", "Settings List Entry Name", "color: SettingsTitleColor; overflow:hidden; font-size: 18px; margin-top: 6px;"},
        {"div.settings-radio-left", "Settings Radio Button", "float:left; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;"},
        {"div.settings-radio-right", "Settings Radio Button", "float:right; width: 28px; margin-left: 3px; margin-right: 3px; margin-top: 0px;"},
        {"", "Message Box", ""},
        {"body.message", "Message Box Body", "margin: 0; background-color: DialogBackgroundColor; font-size: 16px;"},
        {"div.message-title", "Message Box Title", "padding-left:20px; padding-right:20px; padding-bottom:8px; color: TitlesColor; font-weight:bold; font-size: 125%;"},
        {"div.message-text", "Message Box Text", "padding-left:20px; padding-right:20px; color: TextColor; font-size: 100%;"},
        {"div.message-checkbox", "Message Box Checkbox Block", "padding-left:20px; padding-right:20px; padding-top:24px; padding-bottom:12px;"},
        {"div.message-checkbox-caption", "Message Box Checkbox Caption", "color: TextColor; font-size: 100%; overflow: hidden;"},
        {"div.message-checkbox-left", "Message Box Checkbox", "float:left; overflow:hidden; width: 28px; margin-left: 1px; margin-right: 3px; margin-top: 0px;"},
        {"div.message-checkbox-right", "Message Box Checkbox", "float:right; overflow:hidden; width: 28px; margin-left: 3px; margin-right: 1px; margin-top: 0px;"},
        {"div.message-footer", "Message Box Footer", "position: absolute; bottom: 0; margin: 0; min-height: 52px; width: 100%;"},
        {"button.message-button", "Message Box Button", "color: TitlesColor; background-color: transparent; font-weight: bold; letter-spacing: .08929em; text-transform: uppercase; height: 36px; min-width: 64px; vertical-align: middle; border: none; outline: none; padding: 0 16px;"},
        {"", "User Accounts", ""},
        {"ui.user-account.background", "User Accounts Background", "background-color: BackgroundColor; "},
        {"ui.user-account.title", "User Accounts Title", "color: TitlesColor; "},
        {"ui.user-account.text", "User Accounts Text", "color: TextColor; "},
        {"ui.user-account.hint", "User Accounts Hint", "color: HintColor; "},
        {"ui.user-account.button.major", "User Accounts Major Button", "color: ShareButtonTextColor; background-color: ShareButtonColor; text-transform: uppercase;"},
        {"ui.user-account.button.minor", "User Accounts Minor Button", "color: TextColor;"},
    };

    /**
     * Package or subclass callers run this against a config. It resets existing blocks to the
     * table's style, so calling it again discards edits to those blocks' text.
     */
    protected static void applyStyles(AppConfig config)
    {
        for (String[] entry: STYLE_DEFINITIONS) {
            // A new set is built for each row, so no two blocks are handed the same set object;
            // each set holds only APP_LEVEL.
            EnumSet<ElementScope> scopes = EnumSet.noneOf(ElementScope.class);
            scopes.add(ElementScope.APP_LEVEL);
            String id = entry[0];
            String display = entry[1];
            String text = entry[2];
            ContentBlock block;
            // The three rows with an empty selector, Settings, Message Box and User Accounts, are
            // headings.
            if (StringUtils.hasText(id)) {
                // Lookup is by selector, so rows that share a display name, such as the two
                // Settings Checkbox rows, still map to separate blocks.
                block = config.getStyles().findBlock(id);
                if (block != null) {
                    // Example: an existing body.settings block with other text gets the table's
                    // margin, color and font size text back.
                    block.setText(text);
                } else {
                    // A missing block is created with the table's display name and style, and with
                    // format text.
                    block = config.getStyles().addBlock(id, display, text, "text");
                }
                // Both found and newly created selector blocks are marked shown.
                block.setShown(true);
            } else {
                // addPlain is called for each heading row on every run.
                block = config.getStyles().addPlain(display);
            }
            // Applied to every row, headings included, after the branch, so even a block found
            // with another format ends up as text.
            block.setFormat("text");
            block.setScopes(scopes);
        }
    }

}
