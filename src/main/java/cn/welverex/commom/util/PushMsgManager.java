/*
 * Stores push messages in a database box and reads them back per kind, newest first by
 * currentTime. While a user is signed in (PreferenceMgr.getUserInfo is non-null), kinds 1, 2 and 4
 * map to fixed sets of type values, and only messages whose receiverPhone equals UserInfoHelp's
 * phone count; putMsg stamps that phone on new messages so they match. Signed out, the stored
 * kinds field is matched instead, with no phone filter. A per-kind boolean in PreferenceMgr
 * records whether a kind has new messages, and clearing it marks that kind's messages read.
 */
package cn.welverex.commom.util;

import cn.welverex.commom.db.DbManager;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.entity.PushMessage_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class PushMsgManager {

    public static List<PushMessage> getMsgByKinds(int kind) {
        Box messageBox = DbManager.getBox(PushMessage.class);
        // Signed in, only kinds 1, 2 and 4 have a query; any other kind falls out of the switch
        // and gets an empty list. The kinds field is not checked on this path.
        if (PreferenceMgr.getUserInfo() != null) {
            switch (kind) {
                case 1:
                    return messageBox.query()
                            .in(PushMessage_.type, new int[]{11, 12, 13, 14, 15, 16, 17, 41})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
                case 2:
                    return messageBox.query()
                            .in(PushMessage_.type, new int[]{21, 42})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
                case 4:
                    return messageBox.query()
                            .in(PushMessage_.type, new int[]{43})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
            }
        } else {
            return messageBox.query().equal(PushMessage_.kinds, kind).orderDesc(PushMessage_.currentTime).build().find();
        }
        return new ArrayList<>();
    }

    public static int getUnreadCount(int kind) {
        Box messageBox = DbManager.getBox(PushMessage.class);
        List<PushMessage> messages = null;
        // Same filters as getMsgByKinds plus isRead false; an unmapped kind while signed in leaves
        // messages null and counts 0.
        if (PreferenceMgr.getUserInfo() != null) {
            switch (kind) {
                case 1:
                    messages = messageBox.query()
                            .in(PushMessage_.type, new int[]{11, 12, 13, 14, 15, 16, 17, 41})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .and().equal(PushMessage_.isRead, false)
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
                    break;
                case 2:
                    messages = messageBox.query()
                            .in(PushMessage_.type, new int[]{21, 42})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .and().equal(PushMessage_.isRead, false)
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
                    break;
                case 4:
                    messages = messageBox.query()
                            .in(PushMessage_.type, new int[]{43})
                            .and().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone())
                            .and().equal(PushMessage_.isRead, false)
                            .orderDesc(PushMessage_.currentTime)
                            .build()
                            .find();
                    break;
            }
        } else {
            messages = messageBox.query().equal(PushMessage_.kinds, kind).and().equal(PushMessage_.isRead, false).orderDesc(PushMessage_.currentTime).build().find();
        }
        return messages != null ? messages.size() : 0;
    }

    public static void putMsg(PushMessage msg) {
        // Without a signed-in user the message is stored with whatever receiverPhone it already
        // carries.
        if (PreferenceMgr.getUserInfo() != null)
            msg.setReceiverPhone(UserInfoHelp.getInstance().getPhone());
        DbManager.getBox(PushMessage.class).put(msg);
    }

    public static int getunReadCount() {
        Box messageBox = DbManager.getBox(PushMessage.class);
        List<PushMessage> messages;
        // Counts across all kinds: signed in, every unread message for the user's phone regardless
        // of type; signed out, every unread message in the box.
        if (PreferenceMgr.getUserInfo() != null) {
            messages = messageBox.query().equal(PushMessage_.receiverPhone, UserInfoHelp.getInstance().getPhone()).and().equal(PushMessage_.isRead, false).orderDesc(PushMessage_.currentTime).build().find();
        } else {
            messages = messageBox.query().equal(PushMessage_.isRead, false).orderDesc(PushMessage_.currentTime).build().find();
        }
        return messages.size();
    }

    public static void clearUnreadByKinds(int kind) {
        Box messageBox = DbManager.getBox(PushMessage.class);
        List<PushMessage> msgByKinds = getMsgByKinds(kind);
        // Marks every message the kind returns, read or not, and writes them back in one put, so
        // the existing rows are updated.
        for (PushMessage message : msgByKinds) {
            message.setRead(true);
        }
        messageBox.put(msgByKinds);
    }

    public static void clearMsgByKinds(int kind) {
        Box messageBox = DbManager.getBox(PushMessage.class);
        List<PushMessage> msgByKinds = getMsgByKinds(kind);
        // Deletes exactly the rows getMsgByKinds returns, so the same signed-in and signed-out
        // rules decide what is removed.
        messageBox.remove(msgByKinds);
    }

    public static void setHasNewMsg(int kind, boolean has) {
        // Clearing the flag also marks that kind's messages read, so the unread counts agree with
        // it.
        if (!has) {
            clearUnreadByKinds(kind);
        }
        // The key is the kind prefixed to "has_new_msg", for example kind 2 gives "2has_new_msg".
        PreferenceMgr.put(kind + PreferenceMgr.HAS_NEW_MSG, has);
    }

    public static boolean getHasNewMsg(int kind) {
        // A missing key, or one stored with another type, yields false through PreferenceMgr.get's
        // default.
        return (Boolean) PreferenceMgr.get(kind + PreferenceMgr.HAS_NEW_MSG, false);
    }

    public static boolean getHasNewMsg() {
        // Only kinds 1, 2 and 4 are checked; a flag set for any other kind is ignored here.
        return getHasNewMsg(1) || getHasNewMsg(2) || getHasNewMsg(4);
    }
}
