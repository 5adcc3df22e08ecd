/*
 * Checks that sends from the chat screen are throttled. Master user 1 and user 2 are stored, and
 * the chat with user 2 is started from a blank activity with ChatActivity.jump, then launched by
 * Host.follow. Each accepted send is counted as a stored ChatModel row.
 */
package com.teldezo.wscxz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.teldezo.wscxz.activity.ChatActivity;
import com.teldezo.wscxz.model.ChatModel;
import com.teldezo.wscxz.model.FFUserMo;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {
    // The woven @SingleClick aspect drops a second send within 1 s and lets the next one through.
    @Test
    public void secondTapWithinIntervalIsDropped() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FFUserMo me = realm.createObject(FFUserMo.class);
        me.setUserId(1);
        me.setMaster(true);
        me.setLogin(true);
        FFUserMo other = realm.createObject(FFUserMo.class);
        other.setUserId(2);
        other.setNick("小林");
        realm.commitTransaction();
        Host host = new Host();
        ChatActivity.jump(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        Activity chat = host.follow().get(0);
        EditText field = chat.findViewById(R.id.messageEt);
        View send = chat.findViewById(R.id.sendTv);
        field.setText("你好");
        send.performClick();
        // 300 ms after the first send is still inside the 1 s window, so the second tap stores
        // nothing and the count stays at 1.
        Host.idleFor(300);
        field.setText("你好");
        send.performClick();
        assertEquals(1, realm.where(ChatModel.class).findAll().size());
        // Moving 1100 ms on leaves the window, so the third send is stored and the count becomes
        // 2.
        Host.idleFor(1100);
        field.setText("在吗");
        send.performClick();
        assertEquals(2, realm.where(ChatModel.class).findAll().size());
    }
}
