/*
 * Robolectric checks of parts the app uses. They cover AppSettingsDialog surviving a Parcel round
 * trip, both alone and in a typed array, and an object name promoted to a string value through
 * both TokenReader and TreeReader. They also cover the list pool from FactoryPools and the
 * receiver that logs install-referrer broadcasts under the tag install.
 */
package com.belnotix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.util.Pools;

import app.json.NameValueAdapter;
import app.json.TokenReader;
import app.pool.FactoryPools;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.StringReader;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import tree.TreeReader;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void appSettingsDialogComesBackFromParcel() {
        AppSettingsDialog dialog = new AppSettingsDialog(null, "why", "title", "ok", "no", 16061);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(dialog, 0);
        parcel.writeTypedArray(new AppSettingsDialog[]{dialog}, 0);
        // Rewinds the parcel, so the dialog and the array are read back in the order they were
        // written.
        parcel.setDataPosition(0);
        AppSettingsDialog back = parcel.readParcelable(AppSettingsDialog.class.getClassLoader());
        AppSettingsDialog[] array = (AppSettingsDialog[]) parcel.createTypedArray(AppSettingsDialog.CREATOR);
        parcel.recycle();
        for (AppSettingsDialog d : new AppSettingsDialog[]{back, array[0]}) {
            // All five fields are compared as one string, so a failure shows every value at once.
            assertEquals("why title ok no 16061",
                    d.rationale + " " + d.title + " " + d.positiveButtonText + " " + d.negativeButtonText + " " + d.requestCode);
        }
    }

    @Test
    public void promotedNameIsReadAsStringThenValue() throws Exception {
        NameValueAdapter adapter = new NameValueAdapter();
        String json = "{\"key\":\"value\",\"n\":1}";
        // The same JSON goes through a text reader and through a Gson tree, so both readers must
        // behave alike.
        for (TokenReader reader : new TokenReader[]{new TokenReader(new StringReader(json)),
                new TreeReader(JsonParser.parseString(json))}) {
            reader.beginObject();
            // After beginObject the next token is the name key. Once promoted, it is read by
            // nextString, and its value follows as usual.
            adapter.promoteNameToValue(reader);
            assertEquals("key", reader.nextString());
            assertEquals("value", reader.nextString());
            assertEquals("n", reader.nextName());
            // Once nextName has taken n, the next token is the number 1, so promotion throws, with
            // the reader's path in the message.
            try {
                adapter.promoteNameToValue(reader);
                fail();
            } catch (IllegalStateException e) {
                assertEquals("Expected a name but was NUMBER at path $.n", e.getMessage());
            }
        }
    }

    @Test
    public void listPoolHandsOutEmptyListsAndTakesThemBackCleared() {
        Pools.Pool<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("a");
        // The released list is handed out again, emptied of the element added before its release.
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    @Test
    public void installReferrerBroadcastIsLogged() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        // The broadcast is delivered when the main looper runs, and the newest log under the tag
        // install holds the referrer.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("install");
        assertEquals("utm_source=test", logs.get(logs.size() - 1).msg);

        // Without a referrer the receiver still logs a message: a device's Log throws on null.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("utm_source", "test"));
        shadowOf(Looper.getMainLooper()).idle();
        logs = ShadowLog.getLogsForTag("install");
        assertEquals("null", logs.get(logs.size() - 1).msg);
    }
}
