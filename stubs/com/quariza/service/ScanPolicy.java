/*
 * Stand-in for the device's scan manager (IScanManager) inside MeSdkService: the scanner's settings
 * and decoding, the wedge profiles and their ADF rules, kept in memory. Scan settings and profiles
 * are exported to and imported from real files.
 */
package com.quariza.service;

import com.quariza.sdk.IScanManager;
import com.quariza.sdk.MeWedgeManager;
import com.quariza.sdk.ParameterID;
import com.quariza.sdk.ScanManager;
import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ScanPolicy extends IScanManager.Stub {
    /** The stand-in device's decoder. */
    public static final int DECODER_TYPE = ScanManager.DECODER_SE4710;
    public static final String ENGINE_INFO = "SE4710 decoder, firmware 1.0";
    /** The symbologies that its decoder supports, each with its properties and their values at start. */
    public static final String[][] SYMBOLOGIES = {
            {"CODE128", "ENABLE=1", "LENGTH1=1", "LENGTH2=55"},
            {"EAN13", "ENABLE=1", "CHECK_DIGIT=1"},
            {"QRCODE", "ENABLE=1", "INVERSE=0"},
            {"PDF417", "ENABLE=0"},
    };
    /** The profile that the device starts with, whose id is 0. */
    public static final String DEFAULT_PROFILE = "Default";

    /** Settings that ParameterID names no key for, kept under keys outside its ranges. */
    private static final int SCAN_ENABLE = -2;
    private static final int UDI_DATA_TYPE = -3;
    private static final int MULTI_SEPARATOR = -4;
    private static final String REPLACE = "replace.";

    /** Scanner settings, as strings under their ParameterID keys; switches are "1" or "0". */
    private final Map<Integer, String> settings = new HashMap<>();
    private final Map<String, String> replaceContent = new LinkedHashMap<>();
    private Map<String, Map<String, String>> symbologies;
    private final Map<String, String> codeParams = new HashMap<>();
    private boolean running;

    private static class Profile {
        final int id;
        final List<String> apps = new ArrayList<>();
        final Map<Integer, String> parameters = new HashMap<>();
        /** Symbology properties under "symbology/property". */
        final Map<String, String> symbology = new HashMap<>();

        Profile(int id) {
            this.id = id;
        }
    }

    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    private int nextProfileId;
    private final Map<Integer, ADFRules> rules = new HashMap<>();
    private final Map<Integer, ADFCriteria> criteria = new HashMap<>();
    private final Map<Integer, ADFCriteriaSymbology> criteriaSymbology = new HashMap<>();
    private final Map<Integer, ADFOperateType> operates = new HashMap<>();
    private int nextRuleId = 1;
    private int nextOperateId = 1;

    public ScanPolicy() {
        restoreSymbologys();
        resetPofile();
    }

    private void set(int key, boolean enable) {
        settings.put(key, enable ? "1" : "0");
    }

    private boolean enabled(int key) {
        return "1".equals(settings.get(key));
    }

    /** A number stored under the key, or -1 when there is none. */
    private static long number(Map<Integer, String> values, int key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private long number(int key) {
        return number(settings, key);
    }

    // ----- decoding -----

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void stopDecode() {
        running = false;
    }

    @Override
    public int keyScan(boolean isDownEvent) {
        running = isDownEvent;
        return 0;
    }

    @Override
    public int getDecoderType() {
        return DECODER_TYPE;
    }

    @Override
    public String getScanEngineInfo() {
        return ENGINE_INFO;
    }

    // ----- scanner settings -----

    @Override
    public boolean setParameterInt(int key, int value) {
        settings.put(key, String.valueOf(value));
        return true;
    }

    @Override
    public int getParameterInt(int key) {
        return (int) number(key);
    }

    @Override
    public boolean setParameterString(int key, String value) {
        settings.put(key, value);
        return true;
    }

    @Override
    public String getParameterString(int key) {
        return settings.get(key);
    }

    @Override
    public int getScanMode() {
        return (int) number(ParameterID.SCAN_MODE);
    }

    @Override
    public void setScanMode(int scanMode) {
        setParameterInt(ParameterID.SCAN_MODE, scanMode);
    }

    @Override
    public int getScanResultOutputMode() {
        return (int) number(ParameterID.RET_OUT_MODE);
    }

    @Override
    public void setScanResultOutputMode(int mode) {
        setParameterInt(ParameterID.RET_OUT_MODE, mode);
    }

    @Override
    public void setScanEncode(String encode_type) {
        settings.put(ParameterID.ECODE_TYPE, encode_type);
    }

    @Override
    public String getScanEncode() {
        return settings.get(ParameterID.ECODE_TYPE);
    }

    @Override
    public long getContinueScanInterval() {
        return number(ParameterID.SCAN_CONTINUE_INTERVAL);
    }

    @Override
    public void setContinueScanInterval(long interval) {
        settings.put(ParameterID.SCAN_CONTINUE_INTERVAL, String.valueOf(interval));
    }

    @Override
    public String getScanPrefix() {
        return settings.get(ParameterID.PREFIX);
    }

    @Override
    public String getScanSuffix() {
        return settings.get(ParameterID.SUFFIX);
    }

    @Override
    public void setScanPrefix(String str) {
        settings.put(ParameterID.PREFIX, str);
    }

    @Override
    public void setScanSuffix(String str) {
        settings.put(ParameterID.SUFFIX, str);
    }

    @Override
    public boolean getScanPrefixEnable() {
        return enabled(ParameterID.PREFIX_ENABLE);
    }

    @Override
    public boolean getScanSuffixEnable() {
        return enabled(ParameterID.SUFFIX_ENABLE);
    }

    @Override
    public void setScanPrefixEnable(boolean enable) {
        set(ParameterID.PREFIX_ENABLE, enable);
    }

    @Override
    public void setScanSuffixEnable(boolean enable) {
        set(ParameterID.SUFFIX_ENABLE, enable);
    }

    @Override
    public void setReplaceContent(String source, String dest) {
        replaceContent.put(source, dest);
    }

    @Override
    public Map getReplaceContent() {
        return replaceContent;
    }

    @Override
    public void setReplaceEnable(boolean enable) {
        set(ParameterID.REPLACE_ENABLE, enable);
    }

    @Override
    public boolean getReplaceEnable() {
        return enabled(ParameterID.REPLACE_ENABLE);
    }

    @Override
    public void setScanTimeout(long timeout) {
        settings.put(ParameterID.SCAN_TIMEOUT, String.valueOf(timeout));
    }

    @Override
    public long getScanTimeout() {
        return number(ParameterID.SCAN_TIMEOUT);
    }

    @Override
    public void setScanEnable(boolean enable) {
        set(SCAN_ENABLE, enable);
    }

    @Override
    public boolean getScanEnable() {
        return enabled(SCAN_ENABLE);
    }

    @Override
    public void setOutputRecoverable(boolean enable) {
        set(ParameterID.OUT_PUT_RECOVERABLE, enable);
    }

    @Override
    public boolean getOutputRecoverable() {
        return enabled(ParameterID.OUT_PUT_RECOVERABLE);
    }

    @Override
    public boolean getScanLedEnable() {
        return enabled(ParameterID.LIGHT_PROMPT);
    }

    @Override
    public void setScanLedEnable(boolean enable) {
        set(ParameterID.LIGHT_PROMPT, enable);
    }

    @Override
    public boolean isScanSoundSupported() {
        return enabled(ParameterID.SOUND_PROMPT);
    }

    @Override
    public void setScanSoundSupported(boolean enable) {
        set(ParameterID.SOUND_PROMPT, enable);
    }

    @Override
    public boolean isScanVibrateSupported() {
        return enabled(ParameterID.VIBRATE_PROMPT);
    }

    @Override
    public void setScanVibrateSupported(boolean enable) {
        set(ParameterID.VIBRATE_PROMPT, enable);
    }

    @Override
    public void setFloatkeyEnable(boolean enable) {
        set(ParameterID.FLOAT_BUTTON_ENABLE, enable);
    }

    @Override
    public boolean getFloatkeyEnable() {
        return enabled(ParameterID.FLOAT_BUTTON_ENABLE);
    }

    /** The key is a ParameterID broadcast key, such as BROADCAST_ACTION. */
    @Override
    public String getBroadcastConfig(int key) {
        return settings.get(key);
    }

    @Override
    public void setBroadcastConfig(int key, String str) {
        settings.put(key, str);
    }

    @Override
    public int getEscapeMode() {
        return (int) number(ParameterID.ESCAPE_CHAR_MODE);
    }

    @Override
    public void setEscapeMode(int mode) {
        setParameterInt(ParameterID.ESCAPE_CHAR_MODE, mode);
    }

    @Override
    public boolean getLaunchBrowserEnable() {
        return enabled(ParameterID.LAUNCH_BROWSER);
    }

    @Override
    public void setLaunchBrowserEnable(boolean enable) {
        set(ParameterID.LAUNCH_BROWSER, enable);
    }

    @Override
    public int getAppendChar() {
        return (int) number(ParameterID.APPEND_CHAR);
    }

    @Override
    public void setAppendChar(int character) {
        setParameterInt(ParameterID.APPEND_CHAR, character);
    }

    @Override
    public void setKeyboardType(int type) {
        setParameterInt(ParameterID.KEYBOARD_TYPE, type);
    }

    @Override
    public int getKeyboardType() {
        return (int) number(ParameterID.KEYBOARD_TYPE);
    }

    @Override
    public int getMultiCount() {
        return (int) number(ParameterID.MULTI_DECODE_COUNT);
    }

    @Override
    public void setMultiCount(int value) {
        setParameterInt(ParameterID.MULTI_DECODE_COUNT, value);
    }

    @Override
    public int getUdiDataType() {
        return (int) number(UDI_DATA_TYPE);
    }

    @Override
    public void setUdiDataType(int type) {
        setParameterInt(UDI_DATA_TYPE, type);
    }

    @Override
    public String getMultiSeparator() {
        return settings.get(MULTI_SEPARATOR);
    }

    @Override
    public void setMultiSeparator(String separator) {
        settings.put(MULTI_SEPARATOR, separator);
    }

    @Override
    public boolean getMultiDecodeEnable() {
        return enabled(ParameterID.MULTI_DECODE_ENABLE);
    }

    @Override
    public void setMultiDecodeEnable(boolean enable) {
        set(ParameterID.MULTI_DECODE_ENABLE, enable);
    }

    @Override
    public boolean getMultiFixedEnable() {
        return enabled(ParameterID.MULTI_DECODE_FIX_OUT);
    }

    @Override
    public void setMultiFixedEnable(boolean enable) {
        set(ParameterID.MULTI_DECODE_FIX_OUT, enable);
    }

    @Override
    public boolean getRepeatDecodeEnable() {
        return enabled(ParameterID.REPEAT_DECODE_ENABLE);
    }

    @Override
    public void setRepeatDecodeEnable(boolean enable) {
        set(ParameterID.REPEAT_DECODE_ENABLE, enable);
    }

    @Override
    public long getRepeatDecodeTimeout() {
        return number(ParameterID.REPEAT_DECODE_TIMEOUT);
    }

    @Override
    public void setRepeatDecodeTimeout(long value) {
        settings.put(ParameterID.REPEAT_DECODE_TIMEOUT, String.valueOf(value));
    }

    @Override
    public boolean isHexOutput() {
        return enabled(ParameterID.HEX_OUTPUT);
    }

    @Override
    public void setHexOutput(boolean enable) {
        set(ParameterID.HEX_OUTPUT, enable);
    }

    @Override
    public int getCodeIDType() {
        return (int) number(ParameterID.CODE_ID_TYPE);
    }

    @Override
    public void setCodeIDType(int protocol) {
        setParameterInt(ParameterID.CODE_ID_TYPE, protocol);
    }

    @Override
    public void setScanCopyEnable(boolean enable) {
        set(ParameterID.SCAN_COPY_ENABLE, enable);
    }

    @Override
    public boolean getScanCopyEnable() {
        return enabled(ParameterID.SCAN_COPY_ENABLE);
    }

    /** Writes the settings and the replace content to the file, as properties. */
    @Override
    public boolean exportScanSetting(String path) {
        Properties properties = new Properties();
        settings.forEach((key, value) -> properties.setProperty(String.valueOf(key), value));
        replaceContent.forEach((source, dest) -> properties.setProperty(REPLACE + source, dest));
        try (Writer writer = new FileWriter(path)) {
            properties.store(writer, "scan settings");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Replaces the settings and the replace content with those that the file holds. */
    @Override
    public boolean importScanSetting(String path) {
        Properties properties = new Properties();
        try (Reader reader = new FileReader(path)) {
            properties.load(reader);
        } catch (IOException e) {
            return false;
        }
        settings.clear();
        replaceContent.clear();
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith(REPLACE)) {
                replaceContent.put(name.substring(REPLACE.length()), properties.getProperty(name));
            } else {
                settings.put(Integer.valueOf(name), properties.getProperty(name));
            }
        }
        return true;
    }

    // ----- symbologies -----

    @Override
    public void enableAllSymbologies(boolean enable) {
        for (Map<String, String> properties : symbologies.values()) {
            properties.put("ENABLE", enable ? "1" : "0");
        }
    }

    @Override
    public List<String> getSupportedSymbology() {
        return new ArrayList<>(symbologies.keySet());
    }

    @Override
    public List<String> getSupportedProperty(String symbologyName) {
        Map<String, String> properties = symbologies.get(symbologyName);
        return properties == null ? null : new ArrayList<>(properties.keySet());
    }

    private boolean isSupported(String symbology, String property) {
        return symbologies.containsKey(symbology) && symbologies.get(symbology).containsKey(property);
    }

    @Override
    public boolean setSymbologyProperty(String symbologyName, String propertyName, String value) {
        if (!isSupported(symbologyName, propertyName)) {
            return false;
        }
        symbologies.get(symbologyName).put(propertyName, value);
        return true;
    }

    @Override
    public String getSymbologyProperty(String symbologyName, String propertyName) {
        return isSupported(symbologyName, propertyName) ? symbologies.get(symbologyName).get(propertyName) : null;
    }

    @Override
    public boolean setCodeParam(String codeId, String paramName, String paramValue) {
        codeParams.put(codeId + "/" + paramName, paramValue);
        return true;
    }

    @Override
    public String getCodeParam(String codeId, String paramName) {
        return codeParams.get(codeId + "/" + paramName);
    }

    /** Returns the symbology properties and the code parameters to their start. */
    @Override
    public boolean restoreSymbologys() {
        symbologies = new LinkedHashMap<>();
        for (String[] symbology : SYMBOLOGIES) {
            Map<String, String> properties = new LinkedHashMap<>();
            for (int i = 1; i < symbology.length; i++) {
                String[] property = symbology[i].split("=");
                properties.put(property[0], property[1]);
            }
            symbologies.put(symbology[0], properties);
        }
        codeParams.clear();
        return true;
    }

    // ----- wedge profiles -----

    private Profile profile(int id) {
        for (Profile profile : profiles.values()) {
            if (profile.id == id) {
                return profile;
            }
        }
        return null;
    }

    private static boolean isEmpty(String name) {
        return name == null || name.isEmpty();
    }

    @Override
    public int createProfile(String profileName) {
        if (isEmpty(profileName)) {
            return MeWedgeManager.PROFILE_NAME_EMPTY;
        }
        if (profiles.containsKey(profileName)) {
            return MeWedgeManager.PROFILE_ALREADY_EXIST;
        }
        profiles.put(profileName, new Profile(nextProfileId++));
        return MeWedgeManager.ACTION_SUCCESS;
    }

    @Override
    public int cloneProfile(String oldProfileName, String newProfileName) {
        if (isEmpty(oldProfileName) || isEmpty(newProfileName)) {
            return MeWedgeManager.PROFILE_NAME_EMPTY;
        }
        Profile old = profiles.get(oldProfileName);
        if (old == null) {
            return MeWedgeManager.OLD_PROFILE_NOT_FOUND;
        }
        if (createProfile(newProfileName) != MeWedgeManager.ACTION_SUCCESS) {
            return MeWedgeManager.ACTION_FAILED;
        }
        Profile clone = profiles.get(newProfileName);
        clone.parameters.putAll(old.parameters);
        clone.symbology.putAll(old.symbology);
        return MeWedgeManager.ACTION_SUCCESS;
    }

    @Override
    public int deleteProfile(String profileName) {
        Profile profile = profiles.get(profileName);
        if (profile == null) {
            return MeWedgeManager.PROFILE_NOT_FOUND;
        }
        if (profile.id == 0) {
            return MeWedgeManager.ACTION_FAILED;
        }
        profiles.remove(profileName);
        return MeWedgeManager.ACTION_SUCCESS;
    }

    @Override
    public int renameProfile(String oldProfileName, String newProfileName) {
        if (isEmpty(oldProfileName) || isEmpty(newProfileName)) {
            return MeWedgeManager.PROFILE_NAME_EMPTY;
        }
        if (!profiles.containsKey(oldProfileName)) {
            return MeWedgeManager.OLD_PROFILE_NOT_FOUND;
        }
        if (profiles.containsKey(newProfileName)) {
            return MeWedgeManager.PROFILE_ALREADY_EXIST;
        }
        profiles.put(newProfileName, profiles.remove(oldProfileName));
        return MeWedgeManager.ACTION_SUCCESS;
    }

    @Override
    public List<String> getProfileNameList() {
        return new ArrayList<>(profiles.keySet());
    }

    @Override
    public List<String> getProfileAssociatedApp(String profileName) {
        Profile profile = profiles.get(profileName);
        return profile == null ? null : profile.apps;
    }

    @Override
    public void addAssociatedApp(String profileName, String packageName) {
        Profile profile = profiles.get(profileName);
        if (profile != null && !profile.apps.contains(packageName)) {
            profile.apps.add(packageName);
        }
    }

    @Override
    public void deleteAssociatedApp(String profileName, String packageName) {
        Profile profile = profiles.get(profileName);
        if (profile != null) {
            profile.apps.remove(packageName);
        }
    }

    @Override
    public void deleteAllAssociatedApp(String profileName) {
        Profile profile = profiles.get(profileName);
        if (profile != null) {
            profile.apps.clear();
        }
    }

    /** Writes the named profiles to the file as JSON: name to apps, parameters and symbology. */
    @Override
    public int exportPofile(String path, List<String> profileNames) {
        try {
            JSONObject file = new JSONObject();
            for (String name : profileNames) {
                Profile profile = profiles.get(name);
                if (profile == null) {
                    return MeWedgeManager.PROFILE_NOT_FOUND;
                }
                JSONObject parameters = new JSONObject();
                for (Map.Entry<Integer, String> parameter : profile.parameters.entrySet()) {
                    parameters.put(String.valueOf(parameter.getKey()), parameter.getValue());
                }
                file.put(name, new JSONObject()
                        .put("apps", new JSONArray(profile.apps))
                        .put("parameters", parameters)
                        .put("symbology", new JSONObject(profile.symbology)));
            }
            Files.write(new File(path).toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
            return MeWedgeManager.ACTION_SUCCESS;
        } catch (JSONException | IOException e) {
            return MeWedgeManager.ACTION_FAILED;
        }
    }

    /** Adds the profiles that the file holds, none of them when one of their names is taken. */
    @Override
    public int importPofile(String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return MeWedgeManager.FILE_NOT_FOUND;
        }
        try {
            JSONObject file = new JSONObject(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> names = file.keys(); names.hasNext(); ) {
                if (profiles.containsKey(names.next())) {
                    return MeWedgeManager.PROFILE_ALREADY_EXIST;
                }
            }
            for (Iterator<String> names = file.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject stored = file.getJSONObject(name);
                createProfile(name);
                Profile profile = profiles.get(name);
                JSONArray apps = stored.getJSONArray("apps");
                for (int i = 0; i < apps.length(); i++) {
                    profile.apps.add(apps.getString(i));
                }
                JSONObject parameters = stored.getJSONObject("parameters");
                for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    profile.parameters.put(Integer.valueOf(key), parameters.getString(key));
                }
                JSONObject symbology = stored.getJSONObject("symbology");
                for (Iterator<String> keys = symbology.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    profile.symbology.put(key, symbology.getString(key));
                }
            }
            return MeWedgeManager.ACTION_SUCCESS;
        } catch (JSONException | IOException e) {
            return MeWedgeManager.ACTION_FAILED;
        }
    }

    /** Leaves only the default profile, with no rules. */
    @Override
    public int resetPofile() {
        profiles.clear();
        rules.clear();
        criteria.clear();
        criteriaSymbology.clear();
        operates.clear();
        nextProfileId = 0;
        createProfile(DEFAULT_PROFILE);
        return MeWedgeManager.ACTION_SUCCESS;
    }

    @Override
    public boolean setProfileParameterString(int profile, int key, String val) {
        Profile target = profile(profile);
        if (target == null) {
            return false;
        }
        target.parameters.put(key, val);
        return true;
    }

    @Override
    public String getProfileParameterString(int profile, int key) {
        Profile target = profile(profile);
        return target == null ? null : target.parameters.get(key);
    }

    @Override
    public boolean setProfileParameterInt(int profile, int key, int val) {
        return setProfileParameterString(profile, key, String.valueOf(val));
    }

    @Override
    public int getProfileParameterInt(int profile, int key) {
        Profile target = profile(profile);
        return target == null ? -1 : (int) number(target.parameters, key);
    }

    @Override
    public boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) {
        Profile target = profile(profileID);
        if (target == null || !isSupported(symbology, property)) {
            return false;
        }
        target.symbology.put(symbology + "/" + property, value);
        return true;
    }

    @Override
    public String getProfileSymbologyProperty(int profileID, String symbology, String property) {
        Profile target = profile(profileID);
        return target == null ? null : target.symbology.get(symbology + "/" + property);
    }

    @Override
    public int getProfileIDByName(String profileName) {
        Profile profile = profiles.get(profileName);
        return profile == null ? -1 : profile.id;
    }

    // ----- ADF rules -----

    /** Adds a rule at the end of the profile's rules and answers its id, or -1. */
    @Override
    public int addRule(int profileid, String rulename) {
        if (profile(profileid) == null || isEmpty(rulename)) {
            return -1;
        }
        ADFRules rule = new ADFRules();
        rule.setId(nextRuleId++);
        rule.setProfileId(profileid);
        rule.setRuleName(rulename);
        rule.setRuleSort(getAllRules(profileid).size());
        rules.put(rule.getId(), rule);
        return rule.getId();
    }

    @Override
    public List<ADFRules> getAllRules(int profileid) {
        List<ADFRules> list = new ArrayList<>();
        for (ADFRules rule : rules.values()) {
            if (rule.getProfileId() == profileid) {
                list.add(rule);
            }
        }
        list.sort(Comparator.comparingInt(ADFRules::getRuleSort));
        return list;
    }

    private ADFRules rule(int profileid, ADFRules given) {
        ADFRules rule = rules.get(given.getId());
        return rule != null && rule.getProfileId() == profileid ? rule : null;
    }

    private static void sortRules(List<ADFRules> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setRuleSort(i);
        }
    }

    /** Answers the rule's id, or -1 when the profile has no such rule. */
    @Override
    public int reanameRule(int profileid, ADFRules given, String dstName) {
        ADFRules rule = rule(profileid, given);
        if (rule == null) {
            return -1;
        }
        rule.setRuleName(dstName);
        return rule.getId();
    }

    @Override
    public boolean deletRule(int profileid, ADFRules given) {
        ADFRules rule = rule(profileid, given);
        if (rule == null) {
            return false;
        }
        rules.remove(rule.getId());
        criteria.remove(rule.getId());
        criteriaSymbology.remove(rule.getId());
        operates.values().removeIf(operate -> operate.getRuleID() == rule.getId());
        sortRules(getAllRules(profileid));
        return true;
    }

    @Override
    public void moveRule(int profileid, int oldPosition, int newPosition) {
        List<ADFRules> list = getAllRules(profileid);
        list.add(newPosition, list.remove(oldPosition));
        sortRules(list);
    }

    @Override
    public void updateRule(int profileid, ADFRules given) {
        ADFRules rule = rule(profileid, given);
        if (rule != null) {
            rule.setRuleName(given.getRuleName());
            rule.setRuleValue(given.getRuleValue());
        }
    }

    @Override
    public ADFCriteria queryCriteria(int ruleId) {
        return criteria.get(ruleId);
    }

    /** Keeps the criteria as the rule's own and answers the rule's id, or -1 for no such rule. */
    @Override
    public int updateCriteria(int ruleId, ADFCriteria given) {
        if (!rules.containsKey(ruleId)) {
            return -1;
        }
        given.setRuleID(ruleId);
        criteria.put(ruleId, given);
        return ruleId;
    }

    @Override
    public ADFCriteriaSymbology queryCriteriaSymbology(String ruleId) {
        return criteriaSymbology.get(Integer.valueOf(ruleId));
    }

    @Override
    public int updateCriteriaSymbology(int ruleId, ADFCriteriaSymbology given) {
        if (!rules.containsKey(ruleId)) {
            return -1;
        }
        given.setRuleID(ruleId);
        criteriaSymbology.put(ruleId, given);
        return ruleId;
    }

    @Override
    public List<ADFOperateType> getAllOperateType(String ruleId) {
        int rule = Integer.parseInt(ruleId);
        List<ADFOperateType> list = new ArrayList<>();
        for (ADFOperateType operate : operates.values()) {
            if (operate.getRuleID() == rule) {
                list.add(operate);
            }
        }
        list.sort(Comparator.comparingInt(ADFOperateType::getOperateTypeSort));
        return list;
    }

    private static void sortOperates(List<ADFOperateType> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOperateTypeSort(i);
        }
    }

    /** Adds an operation of the type at the end of the rule's and answers its id, or -1. */
    @Override
    public int addOperateType(int ruleId, int type) {
        if (!rules.containsKey(ruleId)) {
            return -1;
        }
        ADFOperateType operate = new ADFOperateType();
        operate.setOperateId(nextOperateId++);
        operate.setOperateTypeName(type);
        operate.setOperateTypeSort(getAllOperateType(String.valueOf(ruleId)).size());
        operate.setRuleID(ruleId);
        operates.put(operate.getOperateId(), operate);
        return operate.getOperateId();
    }

    @Override
    public void moveOperateeType(String ruleId, int oldPosition, int newPosition) {
        List<ADFOperateType> list = getAllOperateType(ruleId);
        list.add(newPosition, list.remove(oldPosition));
        sortOperates(list);
    }

    @Override
    public int deleteOperate(ADFOperateType given) {
        ADFOperateType operate = operates.remove(given.getOperateId());
        if (operate == null) {
            return -1;
        }
        sortOperates(getAllOperateType(String.valueOf(operate.getRuleID())));
        return operate.getOperateId();
    }

    /** Takes the given operation's type and values, keeping its id, rule and place. */
    @Override
    public int updateOperateType(int operateId, ADFOperateType given) {
        ADFOperateType operate = operates.get(operateId);
        if (operate == null) {
            return -1;
        }
        given.setOperateId(operateId);
        given.setRuleID(operate.getRuleID());
        given.setOperateTypeSort(operate.getOperateTypeSort());
        operates.put(operateId, given);
        return operateId;
    }
}
