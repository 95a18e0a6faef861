/*
 * Holds integer keys that name configurable parameters, plus a few shared marker values, as public
 * constants with no behaviour. The keys fall into numeric blocks: 0–59 with 77–78, 100–106,
 * 200–206, 300–324 and 600–607. Numbers are assigned by hand, and nothing here checks that two
 * keys stay distinct, so any new key must take a number not yet used.
 */
package com.quariza.sdk;

public class ParameterID {
    /**
     * The only string constant in the class; nothing here ties it to the int keys.
     */
    public static final String APP_NAME = "app";
    /**
     * The values 1 and 0 match APPEND_CHAR and ADF_ENABLE below, so the same int acts as a state
     * or as a key depending on which argument receives it.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 0;

    /**
     * -1 lies outside every key block here, so it cannot collide with a parameter key.
     */
    public static final int ERROR = -1;

    /**
     * Keys 0 to 55 are in alphabetical order by name and run without gaps except that 49 and 50
     * are skipped; keys 56–59 are appended after them out of that order.
     */
    public static final int ADF_ENABLE = 0;
    public static final int APPEND_CHAR = 1;
    public static final int BROADCAST_ACTION = 2;
    public static final int BROADCAST_DATA = 3;
    public static final int BROADCAST_DECODE_TIME = 4;
    public static final int BROADCAST_TYPE = 5;
    public static final int CODE_ID_TYPE = 6;
    public static final int ECODE_TYPE = 7;
    public static final int EMULATE_OUTPUT_INTERVAL_TIME = 8;
    public static final int ESCAPE_CHAR_MODE = 9;
    public static final int FLOAT_BUTTON_ENABLE = 10;
    public static final int HEX_OUTPUT = 11;
    public static final int HW_CONFIGURE_WINDOWING = 12;
    public static final int HW_DECODE_WINDOW_LOWER_RIGHT_X = 13;
    public static final int HW_DECODE_WINDOW_LOWER_RIGHT_Y = 14;
    public static final int HW_DECODE_WINDOW_UPPER_LEFT_X = 15;
    public static final int HW_DECODE_WINDOW_UPPER_LEFT_Y = 16;
    public static final int HW_EXPOSUREMODESETTINGS = 17;
    public static final int HW_EXPOSURE_IMAGE_CONTRAST = 18;
    public static final int HW_EXPOSURE_MAX_EXPOSURE = 19;
    public static final int HW_EXPOSURE_MAX_GAIN = 20;
    public static final int HW_ILLUMINATIONINTENSITY = 21;
    public static final int HW_LIGHTSCONFIG = 22;
    public static final int HW_SCANNER_1D_INVERSE = 23;
    public static final int HW_SCANNER_FUZZY_1D_PROCESSING = 24;
    public static final int HW_SYM_DPM_MODE_CONFIG = 25;
    public static final int HW_SYM_DPM_SIZE_CONFIG = 26;
    public static final int HW_SYM_OCR_MODE_CONFIG = 27;
    public static final int HW_SYM_OCR_TEMPLATE_CONFIG = 28;
    public static final int HW_SYM_OCR_USER_TEMPLATE = 29;
    public static final int KEYBOARD_TYPE = 30;
    public static final int LAUNCH_BROWSER = 31;
    public static final int LIGHT_PROMPT = 32;
    public static final int MULTI_DECODE_COUNT = 33;
    public static final int MULTI_DECODE_ENABLE = 34;
    public static final int MULTI_DECODE_FIX_OUT = 35;
    public static final int OUT_PUT_RECOVERABLE = 36;
    public static final int PREFIX = 37;
    public static final int PREFIX_ENABLE = 38;
    public static final int RELACE_NEW = 39;
    public static final int RELACE_OLD = 40;
    public static final int REPEAT_DECODE_ENABLE = 41;
    public static final int REPEAT_DECODE_TIMEOUT = 42;
    public static final int REPLACE_ENABLE = 43;
    public static final int RET_OUT_MODE = 44;
    public static final int SCAN_CONTINUE_INTERVAL = 45;
    public static final int SCAN_COPY_ENABLE = 46;
    public static final int SCAN_MODE = 47;
    public static final int SCAN_TIMEOUT = 48;
    /**
     * SCAN_TIMEOUT is 48 and SHOOT is 51, leaving 49 and 50 unassigned.
     */
    public static final int SHOOT = 51;
    public static final int SOUND_PROMPT = 52;
    public static final int SUFFIX = 53;
    public static final int SUFFIX_ENABLE = 54;
    public static final int VIBRATE_PROMPT = 55;
    public static final int LABEL_SEPARATOR_ENABLE = 56;
    public static final int LABEL_FORMAT_SEPARATOR_CHAR = 57;
    public static final int CHARACTER_DELAY = 58;
    public static final int PSENSOR_TRIGGER_ENABLE = 59;
    /**
     * These two follow 59 with 60–76 left unassigned.
     */
    public static final int HW_READER_SECURITY_LEVEL = 77;
    public static final int HW_DECODE_CENTERING_MODE = 78;


    /**
     * A contiguous block from 100 to 106.
     */
    public static final int ZEBRA_ILLUMINATION = 100;
    public static final int ZEBRA_LIGHTSCONFIG = 101;
    public static final int ZEBRA_PICKLIST = 102;
    public static final int ZEBRA_QUIET_ZONE = 103;
    public static final int ZEBRA_SCANNER_1D_INVERSE = 104;
    public static final int ZEBRA_SCANNER_FUZZY_1D_PROCESSING = 105;
    public static final int ZEBRA_SCANNER_OCR_SETTING = 106;

    /**
     * A contiguous block from 200 to 206.
     */
    public static final int NLS_EXPOSURE_EFFECT_ENABLE = 200;
    public static final int NLS_FOCUS_DECODE_CALIBRATE = 201;
    public static final int NLS_FOCUS_DECODE_ENABLE = 202;
    public static final int NLS_ILLUMINATION_ENABLE = 203;
    public static final int NLS_ILLUMINATION_EXPOSURE = 204;
    public static final int NLS_ILLUMINATION_GAIN = 205;
    public static final int NLS_ILLUMINATION_INTENSITY = 206;

    /**
     * The same name prefix runs 300–305 here and resumes at 600.
     */
    public static final int HE_DECODE_CENTERING_MODE = 300;
    public static final int HE_DECODE_WINDOW_LOWER_RIGHT_X = 301;
    public static final int HE_DECODE_WINDOW_LOWER_RIGHT_Y = 302;
    public static final int HE_DECODE_WINDOW_UPPER_LEFT_X = 303;
    public static final int HE_DECODE_WINDOW_UPPER_LEFT_Y = 304;
    public static final int HE_LIGHTSCONFIG = 305;
    /**
     * The 600 block skips 603 between HE_DECODE_LIGHTS_INTENSITY and HE_DECODE_DPM_MODE_CONFIG.
     */
    public static final int HE_DECODE_FUZZY_1D_PROCESSING = 600;
    public static final int HE_DECODE_FUZZY_1D_INVERSE = 601;
    public static final int HE_DECODE_LIGHTS_INTENSITY = 602;
    public static final int HE_DECODE_DPM_MODE_CONFIG = 604;
    public static final int HE_DECODE_DPM_SIZE_CONFIG = 605;
    public static final int HE_DECODE_LOW_CONTRAST = 606;
    public static final int HE_DECODE_SECURITY_LEVEL = 607;

    /**
     * Declared here but numbered 322, so it sits between DEV_SCAN_HEAD_LENS_HEAT_OFF_TIME (321)
     * and DEV_SCREEN_TEMPERATURE (323) and takes that number out of the DEV_ sequence.
     */
    public static final int SCANNER_ALL_SYMBOL_ENABLE = 322;

    /**
     * The DEV_ keys continue straight after 305 and run to 321, then resume at 323.
     */
    public static final int DEV_SCREEN_HEAT = 306;
    public static final int DEV_SCAN_HEAD_LENS_HEAT = 307;
    public static final int DEV_NFC_ENABLE = 308;
    public static final int DEV_DEFAULT_INPUTMETHOD = 309;
    public static final int DEV_SYSTEM_LANGUAGE = 310;
    public static final int DEV_BLUETOOTH_ENABLE = 311;
    public static final int DEV_GPS_ENABLE = 312;
    public static final int DEV_CAMERA_ENABLE = 313;
    public static final int DEV_ADB_ENABLE = 314;
    public static final int DEV_USB_CONFIG_ENABLE = 315;
    public static final int DEV_ME30K_QSPANEL_NOTIFICATIONS_ONLY = 316;
    public static final int DEV_ME30K_QUICKQSPANEL_BRIGHTNESS_SETTING_ONLY = 317;

    /**
     * Keys 318–321 continue the DEV_ sequence directly after 317.
     */
    public static final int DEV_SCREEN_HEAT_ON_TIME = 318;
    public static final int DEV_SCREEN_HEAT_OFF_TIME = 319;
    public static final int DEV_SCAN_HEAD_LENS_HEAT_ON_TIME = 320;
    public static final int DEV_SCAN_HEAD_LENS_HEAT_OFF_TIME = 321;

    /**
     * Resumes after 322, ending the DEV_ sequence at 324.
     */
    public static final int DEV_SCREEN_TEMPERATURE = 323;
    public static final int DEV_CPU_TEMPERATURE = 324;
}
