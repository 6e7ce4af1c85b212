package library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import library.model.GroupModel;
import v2.utils.DistanceUtil;

/** The rules that the measuring jobs rest on: preferences with defaults, units, storage. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void preferencesAnswerTheCallersDefaultsUntilWritten() {
        assertNull(SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertTrue(SharedUtil.getPreferBool("PSQ_SHOW", true));
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        assertEquals("METER", SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertFalse(SharedUtil.getPreferBool("PSQ_SHOW", true));
    }

    @Test
    public void distancesShowInTheChosenUnit() {
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        assertEquals("2.500", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEET");
        assertEquals("8.202", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "YARD");
        assertEquals("2.734", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
        assertEquals("8'2\"3/8", DistanceUtil.getDistanceWithCurrentUnit(2.5));
    }

    @Test
    public void storedObjectsAreReplacedByIdAndDeletedByField() {
        Realm realm = Realm.getDefaultInstance();
        GroupModel group = new GroupModel();
        group.setId("rules-1");
        group.setName("first");
        DaoUtils.saveOrUpdate(group, realm);
        group.setName("second");
        DaoUtils.addOrUpdateRealmObject(group, realm);
        assertEquals(1, realm.where(GroupModel.class).equalTo("id", "rules-1").findAll().size());
        assertEquals("second", realm.where(GroupModel.class).equalTo("id", "rules-1").findFirst().getName());

        DaoUtils.deleteById(GroupModel.class, "id", "rules-1", realm);
        assertNull(realm.where(GroupModel.class).equalTo("id", "rules-1").findFirst());
    }
}
