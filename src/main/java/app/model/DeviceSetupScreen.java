/*
 * Models the device setup screen: a device mode, user accounts, settings, messages, a style
 * library and a page set, plus a device name, a user ID and two access codes. The constructor
 * builds the components, stores default settings and syncs the style library with the mode. Each
 * later setDeviceMode call re-syncs the library, adding missing style blocks for rows that fit the
 * new mode and removing those that do not. The generated code is created lazily on first read and
 * cached until replaced.
 */
package app.model;

import java.security.SecureRandom;

import app.access.PageSet;
import app.styles.AssetLibrary;
import app.styles.ContentBlock;
import app.util.StringUtils;

public class DeviceSetupScreen {

    /**
     * Starts as ANY_DEVICE and is changed only through setDeviceMode, which re-syncs the style
     * blocks.
     */
    private DeviceMode deviceMode;
    private UserAccountList users;
    private String deviceName;
    private String userId;
    private SettingsList settings;
    private LocaleList messages;
    private AssetLibrary assetLibrary;
    private PageSet pageSet;
    /**
     * Created on demand by getGeneratedCode; pendingCode is held separately and is only set and
     * read through its accessors.
     */
    private String generatedCode;
    private String pendingCode;

    /**
     * One generator shared by all instances and used by generateCode.
     */
    private static final SecureRandom CODE_RANDOM = new SecureRandom();

    // Each row: mode flags (C = code required, R = register), selector, display name, style
    private static final String[][] STYLE_DEFINITIONS = new String[][] {
        {"C-", "body.user-access", "Body for User Access", "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"CR", "body.user-add", "Body for Add User", "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"-R", "body.user-registered", "Body for User Registered", "font-family: sans-serif; margin-left: 5%; margin-right: 5%;"},
        {"C-", "body.user-list", "Body for Users List", "font-family: sans-serif;"},
        {"CR", "div.image-block", "Image block", "text-align: center;"},
        {"CR", "img.top-image", "Top image", "margin-left: auto; margin-right: auto; margin-bottom: 10px; width: 50%;"},
        {"CR", "div.title", "Title", "padding-top: 0.4em; padding-bottom: 0.9em; font-size: 120%; font-weight: bold; text-align: center;"},
        {"CR", "div.message-top", "Message (top)", "padding-top: 0.0em; padding-bottom: 0.0em;"},
        {"CR", "div.message-bottom", "Message (bottom)", "padding-top: 0.9em; padding-bottom: 0.2em;"},
        {"CR", "div.text-line", "Line with text", "padding-top: 0.4em;"},
        {"CR", "div.blank-line", "Blank line", "padding-top: 0;"},
        {"C-", "span.device-id", "Device ID", "font-size: 120%; font-weight: bold;"},
        {"C-", "span.access-code", "Access Code", "font-size: 130%; font-weight: bold;"},
        {"CR", "div.input-form", "Input Form", "padding-top: 0; padding-bottom: 20em;"},
        {"CR", "div.user-detail-title", "User Detail Title", "font-weight: bold; padding-top: 1em; padding-bottom: 0.2em;"},
        {"CR", "div.user-detail-description", "User Detail Description", "padding-top: 0em; padding-bottom: 0.3em; font-size: 90%;"},
        {"CR", "input.user-detail-input", "User Detail Input", "width: 100%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"CR", "input.user-detail-input:focus", "User Detail Input Focus", "outline: none; border-bottom: 2px solid #404040; background-color: white;"},
        {"CR", "select.user-detail-list", "User Detail List", "width: 100%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"CR", "select.user-detail-list:focus", "User Detail List Focus", "outline: none; border-bottom: 2px solid #404040; background-color: white;"},
        {"CR", "span.input-field", "Input Field Span", "display: block; overflow: hidden;"},
        {"C-", "#input-device-id", "Device ID Input", "width: 90%; padding-top: 0.5em; padding-bottom: 0.5em; padding-left: 0.5em; padding-right: 0.5em; font-size: 120%; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"C-", "#input-device-id:focus", "Device ID Input Focus", "outline: none; border-bottom: 2px solid #404040; background-color: white;"},
        {"C-", "#input-access-code", "Access Code Input", "width: 90%; margin-top: 0.3em; font-size: 140%; padding-left: 0.5em; padding-right: 0.5em; border:none; border-bottom: 2px solid #D0D0D0;"},
        {"C-", "#input-access-code:focus", "Access Code Input Focus", "outline: none; border-bottom: 2px solid #404040; background-color: white;"},
        {"-R", "div.button-block-center", "Button block (center)", "margin-top: 1em; text-align: center;"},
        {"CR", "#submit-button", "Submit button", "margin-top: 1.2em; margin-left: 0.3em; color: #fff; background-color: PrimaryColor; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},
        {"CR", "#submit-button:focus", "Submit button (focused)", "outline: 0;"},
        {"-R", "#skip-button", "Skip button", "margin-top: 1.2em; margin-left: 0.3em; color: #000; background-color: #eee; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},
        {"-R", "#skip-button:focus", "Skip button (focused)", "outline: 0;"},
        {"-R", "#start-button", "Start button", "margin-top: 2em; color: #fff; background-color: PrimaryColor; height: 36px; line-height: 36px; text-align: center; vertical-align: middle; letter-spacing: .5px; border: none; border-radius: 2px; text-transform: uppercase;"},
        {"CR", ".button1", "Button (one on line)","width: 90%;"},
        {"-R", ".button2", "Button (two on line)", "width: 45%;"},
        {"C-", "div.user-block", "Users List Block","background-color: AnnotationItemBackgroundColor; box-shadow: 0 1px 2px rgba(0,0,0,0.2); border-radius: 2px; border-bottom: 1px hidden #fff; margin: 0 0 10px 0; padding-top: 8px; padding-bottom: 8px; padding-left: 8px; padding-right: 8px"},
        {"C-", "div.user-date", "Users List Date","width: 100%; text-align: right; font-weight:normal; font-size: 90%; color: gray; margin-top: 0.5em; padding-right: 12px;"},
        {"C-", "div.app-version", "App Version","text-align: center; font-weight:normal; font-size: 90%; color: gray; margin-top: 2em;"}
    };

    public DeviceSetupScreen()
    {
        // Must come first: the settings list and style library are null until initComponents runs,
        // and the calls below use both.
        this.initComponents();
        // Defaults are an access code length of 8, algorithm "C", no internet requirement and an
        // empty calc code.
        this.settings.addSetting("access-code-length", Integer.toString(8));
        this.settings.addSetting("access-code-algorithm", "C");
        this.settings.setBoolean("require-internet", false);
        this.settings.addSetting("calc-code", "");
        // With the initial ANY_DEVICE mode no row matches, so this call adds no style blocks.
        this.refreshEntries();
    }

    private void initComponents()
    {
        this.deviceMode = DeviceMode.ANY_DEVICE;
        this.users = new UserAccountList();
        this.settings = new SettingsList();
        this.messages = new LocaleList();
        this.assetLibrary = new AssetLibrary();
        this.pageSet = new PageSet();
    }

    // Whether a style row's mode flags apply to the current device mode
    private boolean matchesMode(String options)
    {
        String value = "";
        // A null mode makes this switch throw NullPointerException. The three early returns keep
        // the empty value from reaching contains, where it would match every row.
        switch (this.getDeviceMode()) {
            case ANY_DEVICE:
            case RESTRICTED_DEVICES:
            case CALCULATOR:
                return false;
            case CODE_REQUIRED:
                value = "C";
                break;
            case REGISTER:
                value = "R";
                break;
        }
        // Example: in CODE_REQUIRED the flag is "C", so rows "C-" and "CR" match while "-R" does
        // not.
        return options.contains(value);
    }

    public void refreshEntries()
    {
        // Brings the library in line with the current mode row by row. Blocks that already exist
        // for matching rows are left as they are, so their text is not reset.
        for (String[] entry: STYLE_DEFINITIONS) {
            String options = entry[0];
            String id = entry[1];
            String display = entry[2];
            String text = entry[3];
            // A blank selector marks a heading row; every row in the current table has a selector.
            if (StringUtils.hasText(id)) {
                ContentBlock existingBlock = this.getAssetLibrary().findBlock(id);
                // Switching from CODE_REQUIRED to REGISTER removes the "C-" blocks, adds the "-R"
                // blocks and keeps the "CR" blocks.
                if (matchesMode(options)) {
                    if (existingBlock == null) {
                        // Each new block gets the table's style and an empty fourth argument, and
                        // is marked shown.
                        this.getAssetLibrary().addBlock(id, display, text, "")
                            .setShown(true);
                    }
                } else {
                    // Removes only a block found by this row's selector; blocks whose selectors
                    // are not in the table are never touched.
                    if (existingBlock != null) {
                        this.getAssetLibrary().removeBlock(existingBlock);
                    }
                }
            } else {
                // A row without a selector is a heading and is added as plain text whatever the
                // mode.
                this.getAssetLibrary().addPlain(display);
            }
        }
    }

    public int getAccessCodeLength()
    {
        // Reads the stored setting, which the constructor sets to 8.
        return this.settings.getInt("access-code-length");
    }

    public String getCalcCode()
    {
        // Empty by default, as set in the constructor.
        return this.getSettings().getString("calc-code");
    }

    public UserAccountList getDevices()
    {
        // Returns the user account list held in the users field.
        return this.users;
    }

    public SettingsList getSettings()
    {
        return this.settings;
    }

    public String getDeviceName()
    {
        return this.deviceName;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public LocaleList getMessages()
    {
        return this.messages;
    }

    public DeviceMode getDeviceMode()
    {
        return this.deviceMode;
    }

    public String getGeneratedCode()
    {
        // The first read generates and caches a code, so later reads return the same value until
        // setGeneratedCode replaces it.
        if (!this.hasGeneratedCode()) {
            this.generatedCode = this.generateCode();
        }
        return this.generatedCode;
    }

    public String getPendingCode()
    {
        // Only setPendingCode sets this value; it stays null until then.
        return this.pendingCode;
    }

    public String generateCode()
    {
        // nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999, so the result is
        // always four digits; for example, 0 becomes "1000".
        return String.valueOf(CODE_RANDOM.nextInt(9000) + 1000);
    }

    public AssetLibrary getAssetLibrary()
    {
        return this.assetLibrary;
    }

    public PageSet getPageSet()
    {
        return this.pageSet;
    }

    public boolean hasDeviceName()
    {
        return StringUtils.hasText(this.deviceName);
    }

    public boolean hasGeneratedCode()
    {
        return StringUtils.hasText(this.generatedCode);
    }

    public boolean requiresAccessCode()
    {
        // Restricted and code-required modes need a code. RESTRICTED_DEVICES gets no style blocks
        // from matchesMode even though it requires a code.
        switch (this.deviceMode) {
            case RESTRICTED_DEVICES:
            case CODE_REQUIRED:
                return true;
            default:
                return false;
        }
    }

    public void setDeviceName(String name)
    {
        this.deviceName = name;
    }

    public void setUserId(String id)
    {
        this.userId = id;
    }

    public void setDeviceMode(DeviceMode value)
    {
        // The field is assigned before refreshing because matchesMode reads it through
        // getDeviceMode.
        this.deviceMode = value;
        this.refreshEntries();
    }

    public void setGeneratedCode(String code)
    {
        this.generatedCode = code;
    }

    public void setPendingCode(String code)
    {
        this.pendingCode = code;
    }

    public void addItem(String item)
    {
    }

    public void setPin(String pin)
    {
    }

}
