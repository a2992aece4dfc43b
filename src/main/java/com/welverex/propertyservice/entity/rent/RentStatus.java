/*
 * Defines the rent record status codes 1 to 5 with their Chinese labels. It maps a code either to
 * a label or to a display color read from app resources.
 */
package com.welverex.propertyservice.entity.rent;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.welverex.propertyservice.R;

public interface RentStatus {

    int WAIT_RECEIVE = 1;
    int WAIT_RETURN = 2;
    int FINISHED = 3;
    int INVALID = 4;
    int CANCEL = 5;

    String WAIT_RECEIVE_DES = "待领取";
    String WAIT_RETURN_DES = "待归还";
    String FINISHED_DES = "已完成";
    String INVALID_DES = "已失效";
    String CANCEL_DES = "已取消";


    static String getRentStatus(int status) {
        // Codes outside 1 to 5, such as 0 or 6, keep this unknown label because the empty default
        // leaves it unchanged.
        String desc = "未知";
        switch (status) {
            case RentStatus.WAIT_RECEIVE: desc = RentStatus.WAIT_RECEIVE_DES; break;
            case RentStatus.WAIT_RETURN: desc = RentStatus.WAIT_RETURN_DES; break;
            case RentStatus.FINISHED: desc = RentStatus.FINISHED_DES; break;
            case RentStatus.INVALID: desc = RentStatus.INVALID_DES; break;
            case RentStatus.CANCEL: desc = RentStatus.CANCEL_DES; break;
            default:
        }
        return desc;
    }

    @ColorInt
    static int getRentStatusColor(int status, Context context) {
        // Starts from color c6 and switches to c2 only for the two open states, waiting-to-receive
        // (1) and waiting-to-return (2).
        int color = context.getResources().getColor(R.color.c6);
        if (status == RentStatus.WAIT_RECEIVE || status == RentStatus.WAIT_RETURN) {
            color = context.getResources().getColor(R.color.c2);
        }
        return color;
    }
}
