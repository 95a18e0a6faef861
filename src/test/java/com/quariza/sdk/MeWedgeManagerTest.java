/*
 * Exercises MeWedgeManager against the registered service: the wedge switch, profile management
 * with its status codes, export and import of profiles through a file, and ADF rules with their
 * criteria and operation types. Profiles are found by name, but parameters, rules and criteria are
 * addressed by numeric ids, so the tests look ids up after creating or changing a profile. Within
 * a test the assertions build on one another, so their order carries state. Two small helpers turn
 * rule and operation lists into names and ids for comparison.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quariza.sdk.admin.SettingProperty;
import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;
import com.quariza.service.MeSdkService;
import com.quariza.service.ScanPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeWedgeManagerTest {
    /**
     * JUnit gives each test an empty directory and removes it afterwards, so exported files do not
     * outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MeSdkService service;
    private MeWedgeManager wedge;

    /**
     * Runs before each test, so every test registers a service and then builds a new manager after
     * it.
     */
    @Before
    public void setUp() {
        service = MeSdkService.register();
        wedge = new MeWedgeManager();
    }

    @Test
    public void wedgeSwitchReachesTheDevice() {
        wedge.enableMeWedge(true);
        // The switch is stored as the string "1" or "0" under the mewedge setting of the
        // restriction policy.
        assertEquals("1", service.restriction.settings.get(SettingProperty.System_mewedge_enable));
        wedge.enableMeWedge(false);
        assertEquals("0", service.restriction.settings.get(SettingProperty.System_mewedge_enable));
    }

    @Test
    public void profilesAnswerTheirStatusCodes() throws Exception {
        // A name that already exists answers PROFILE_ALREADY_EXIST and an empty name answers
        // PROFILE_NAME_EMPTY.
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.createProfile("Warehouse"));
        assertEquals(MeWedgeManager.PROFILE_NAME_EMPTY, wedge.createProfile(""));
        assertEquals(MeWedgeManager.PROFILE_ALREADY_EXIST, wedge.createProfile("Warehouse"));
        int warehouse = wedge.getProfileIDByName("Warehouse");
        // Parameters are addressed by profile id, taken here from the name.
        assertTrue(wedge.setProfileParameterInt(warehouse, ParameterID.SCAN_MODE, 2));
        assertTrue(wedge.setProfileParameterString(warehouse, ParameterID.PREFIX, "W-"));
        assertTrue(wedge.setProfileSymbologyProperty(warehouse, "QRCODE", "INVERSE", "1"));
        // A property the symbology does not have is refused, as is any parameter for an unknown
        // profile id such as 99.
        assertFalse(wedge.setProfileSymbologyProperty(warehouse, "QRCODE", "COLOUR", "red"));
        assertFalse(wedge.setProfileParameterInt(99, ParameterID.SCAN_MODE, 2));

        // A clone into a name that already exists answers ACTION_FAILED, not PROFILE_ALREADY_EXIST
        // as rename does.
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.cloneProfile("Warehouse", "Dock"));
        assertEquals(MeWedgeManager.OLD_PROFILE_NOT_FOUND, wedge.cloneProfile("Missing", "Other"));
        assertEquals(MeWedgeManager.ACTION_FAILED, wedge.cloneProfile("Warehouse", "Dock"));
        int dock = wedge.getProfileIDByName("Dock");
        // The clone carries the int, string and symbology settings of its source; SUFFIX, never
        // set, reads -1.
        assertEquals(2, wedge.getProfileParameterInt(dock, ParameterID.SCAN_MODE));
        assertEquals("W-", wedge.getProfileParameterString(dock, ParameterID.PREFIX));
        assertEquals("1", wedge.getProfileSymbologyProperty(dock, "QRCODE", "INVERSE"));
        assertEquals(-1, wedge.getProfileParameterInt(dock, ParameterID.SUFFIX));

        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.renameProfile("Dock", "Yard"));
        // Rename answers PROFILE_ALREADY_EXIST for a taken target, OLD_PROFILE_NOT_FOUND for Dock,
        // which no longer exists, and PROFILE_NAME_EMPTY for an empty target.
        assertEquals(MeWedgeManager.PROFILE_ALREADY_EXIST, wedge.renameProfile("Yard", "Warehouse"));
        assertEquals(MeWedgeManager.OLD_PROFILE_NOT_FOUND, wedge.renameProfile("Dock", "Gate"));
        assertEquals(MeWedgeManager.PROFILE_NAME_EMPTY, wedge.renameProfile("Yard", ""));
        // Renaming keeps the id, so the old Dock id now answers to Yard and the old name gives -1.
        assertEquals(dock, wedge.getProfileIDByName("Yard"));
        assertEquals(-1, wedge.getProfileIDByName("Dock"));
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.deleteProfile("Yard"));
        assertEquals(MeWedgeManager.PROFILE_NOT_FOUND, wedge.deleteProfile("Yard"));
        // The default profile cannot be deleted, so the list ends with it first and Warehouse
        // after it.
        assertEquals(MeWedgeManager.ACTION_FAILED, wedge.deleteProfile(ScanPolicy.DEFAULT_PROFILE));
        assertEquals(Arrays.asList(ScanPolicy.DEFAULT_PROFILE, "Warehouse"), wedge.getProfileNameList());

        // Adding "com.a" twice leaves one entry, and the list keeps the order of first addition.
        wedge.addAssociatedApp("Warehouse", "com.a");
        wedge.addAssociatedApp("Warehouse", "com.b");
        wedge.addAssociatedApp("Warehouse", "com.a");
        assertEquals(Arrays.asList("com.a", "com.b"), wedge.getProfileAssociatedApp("Warehouse"));
        wedge.deleteAssociatedApp("Warehouse", "com.a");
        assertEquals(Arrays.asList("com.b"), wedge.getProfileAssociatedApp("Warehouse"));
        wedge.deleteAllAssociatedApp("Warehouse");
        assertTrue(wedge.getProfileAssociatedApp("Warehouse").isEmpty());
    }

    @Test
    public void profilesGoToAFileAndComeBack() throws Exception {
        String path = folder.getRoot() + "/profiles.json";
        wedge.createProfile("Warehouse");
        int warehouse = wedge.getProfileIDByName("Warehouse");
        wedge.setProfileParameterInt(warehouse, ParameterID.SCAN_MODE, 2);
        wedge.setProfileSymbologyProperty(warehouse, "EAN13", "CHECK_DIGIT", "0");
        wedge.addAssociatedApp("Warehouse", "com.a");
        // Only Warehouse is exported; importing it while it still exists is refused, and a missing
        // file gives FILE_NOT_FOUND.
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.exportPofile(path, Collections.singletonList("Warehouse")));
        assertEquals(MeWedgeManager.PROFILE_ALREADY_EXIST, wedge.importPofile(path));
        assertEquals(MeWedgeManager.FILE_NOT_FOUND, wedge.importPofile(folder.getRoot() + "/missing.json"));

        // The reset leaves only the default profile, which makes room for the import to succeed.
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.resetPofile());
        assertEquals(Collections.singletonList(ScanPolicy.DEFAULT_PROFILE), wedge.getProfileNameList());
        assertEquals(MeWedgeManager.ACTION_SUCCESS, wedge.importPofile(path));
        // The id is looked up again because the import recreated the profile after the reset
        // removed it.
        int imported = wedge.getProfileIDByName("Warehouse");
        assertEquals(2, wedge.getProfileParameterInt(imported, ParameterID.SCAN_MODE));
        // The int parameter, the symbology property and the associated app all came back through
        // the file.
        assertEquals("0", wedge.getProfileSymbologyProperty(imported, "EAN13", "CHECK_DIGIT"));
        assertEquals(Collections.singletonList("com.a"), wedge.getProfileAssociatedApp("Warehouse"));
    }

    @Test
    public void adfRulesWithTheirCriteriaAndOperations() throws Exception {
        // Rules go on the default profile, which exists without being created.
        int profile = wedge.getProfileIDByName(ScanPolicy.DEFAULT_PROFILE);
        int first = wedge.addADFRule(profile, "first");
        int second = wedge.addADFRule(profile, "second");
        int third = wedge.addADFRule(profile, "third");
        // Rule ids are positive; -1 signals an unknown profile.
        assertTrue(first > 0 && second > 0 && third > 0);
        assertEquals(-1, wedge.addADFRule(99, "lost"));
        // Moving index 2 to index 0 turns first, second, third into third, first, second.
        wedge.moveADFRule(profile, 2, 0);
        assertEquals(Arrays.asList("third", "first", "second"), ruleNames(profile));

        // Index 1 now holds the rule named first, whose id renameADFRule returns.
        ADFRules rule = wedge.getAllADFRules(profile).get(1);
        assertEquals(first, wedge.renameADFRule(profile, rule, "renamed"));
        // updateADFRule writes both the value and the name, so "updated" replaces "renamed".
        rule.setRuleValue(3);
        rule.setRuleName("updated");
        wedge.updateADFRule(profile, rule);
        assertEquals(3, wedge.getAllADFRules(profile).get(1).getRuleValue());
        assertEquals(Arrays.asList("third", "updated", "second"), ruleNames(profile));

        ADFCriteria criteria = new ADFCriteria();
        criteria.setSpecificString("AB");
        criteria.setStringLength(12);
        // Criteria are keyed by rule id; the query fills in that id and gives null for a rule that
        // has none, such as second.
        assertEquals(first, wedge.updateADFCriteria(first, criteria));
        assertEquals("AB", wedge.queryADFCriteria(first).getSpecificString());
        assertEquals(first, wedge.queryADFCriteria(first).getRuleID());
        assertNull(wedge.queryADFCriteria(second));
        ADFCriteriaSymbology symbology = new ADFCriteriaSymbology();
        symbology.setSymAll(1);
        HashMap<String, Integer> symMap = new HashMap<>();
        symMap.put("CODE128", 1);
        symMap.put("EAN13", 0);
        symbology.setSymMap(symMap);
        // The symbology map comes back equal, with the disabled EAN13 entry kept as 0.
        assertEquals(first, wedge.updateADFCriteriaSymbology(first, symbology));
        assertEquals(1, wedge.queryADFCriteriaSymbology(first).getSymAll());
        assertEquals(symMap, wedge.queryADFCriteriaSymbology(first).getSymMap());

        int skip = wedge.addADFOperateType(first, ADFOperateType.OPERATETYPE_SKIP_AHEAD);
        int send = wedge.addADFOperateType(first, ADFOperateType.OPERATETYPE_SEND_REMAINS);
        // Moving index 1 to index 0 puts send before skip.
        wedge.moveADFOperateType(first, 1, 0);
        assertEquals(Arrays.asList(send, skip), operateIds(first));
        ADFOperateType change = new ADFOperateType();
        change.setOperateTypeName(ADFOperateType.OPERATETYPE_SKIP_BACK);
        change.setIntValue1(4);
        // The update changes the name and first int value in place, so skip keeps its id and its
        // place at index 1.
        assertEquals(skip, wedge.updateADFOperateType(skip, change));
        ADFOperateType updated = wedge.getAllADFOperateType(first).get(1);
        assertEquals(ADFOperateType.OPERATETYPE_SKIP_BACK, updated.getOperateTypeName());
        assertEquals(4, updated.getIntValue1());
        // Deleting the first operation returns its id and renumbers the remaining one to sort
        // position 0.
        assertEquals(send, wedge.deleteOperate(wedge.getAllADFOperateType(first).get(0)));
        assertEquals(Collections.singletonList(skip), operateIds(first));
        assertEquals(0, wedge.getAllADFOperateType(first).get(0).getOperateTypeSort());

        // A second delete of the same rule is false, and deleting a rule also drops its criteria
        // and operations.
        assertTrue(wedge.deleteADFRule(profile, rule));
        assertFalse(wedge.deleteADFRule(profile, rule));
        assertEquals(Arrays.asList("third", "second"), ruleNames(profile));
        assertNull(wedge.queryADFCriteria(first));
        assertTrue(wedge.getAllADFOperateType(first).isEmpty());
    }

    /**
     * Rule names in the order getAllADFRules returns them, which the move assertions rely on.
     */
    private List<String> ruleNames(int profile) {
        List<String> names = new ArrayList<>();
        for (ADFRules rule : wedge.getAllADFRules(profile)) {
            names.add(rule.getRuleName());
        }
        return names;
    }

    /**
     * Operation ids of a rule in the order getAllADFOperateType returns them.
     */
    private List<Integer> operateIds(int ruleId) {
        List<Integer> ids = new ArrayList<>();
        for (ADFOperateType operate : wedge.getAllADFOperateType(ruleId)) {
            ids.add(operate.getOperateId());
        }
        return ids;
    }
}
