/*
 * A process-wide holder for the last known floor data and entrance status, filled from the HTTP
 * cache in the background. init queues setValues on the shared thread pool and returns at once, so
 * the getters return whatever was last set, or null if nothing has been. Setters let other code
 * replace either value directly.
 */
package com.welverex.entrancecontrol.entity;

import cn.welverex.basebiz.bean.response.NetResponse;
import cn.welverex.commom.net.UrlManager;
import cn.welverex.commom.util.ThreadPool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

public class GuardMemoryBean {
    private static GuardMemoryBean instance = new GuardMemoryBean();
    private LLingDoor lLingDoor;
    private GuardStatus status;

    public static GuardMemoryBean getInstance() {
        return instance;
    }

    public void init() {
        ThreadPool.getInstance().addTask(() -> setValues());
    }

    /**
     * 从网络缓存中恢复楼层信息和门禁状态
     */
    private void setValues() {
        // The cache is keyed by request URL. A missing entry leaves the field as it was. The
        // stored data is cast to String, so any other data type would throw ClassCastException.
        CacheEntity<?> cacheEntity = CacheManager.getInstance().get(UrlManager.floorInfoUrlV2());
        if (cacheEntity != null) {
            String strdata = (String) cacheEntity.getData();
            // The anonymous TypeToken subclass keeps the generic NetResponse<LLingDoor> type,
            // which a plain class literal would lose to erasure.
            NetResponse<LLingDoor> result = new Gson().fromJson(strdata, new TypeToken<NetResponse<LLingDoor>>() {
            }.getType());
            if (result != null) {
                this.setlLingDoor(result.getData());
            }
        }

        cacheEntity = CacheManager.getInstance().get(UrlManager.guardStatusUrl());
        if (cacheEntity != null) {
            String strdata = (String) cacheEntity.getData();
            NetResponse<GuardStatus> result = new Gson().fromJson(strdata, new TypeToken<NetResponse<GuardStatus>>() {
            }.getType());
            if (result != null) {
                this.setStatus(result.getData());
            }
        }
    }

    public void setlLingDoor(LLingDoor lLingDoor) {
        this.lLingDoor = lLingDoor;
    }

    public void setStatus(GuardStatus status) {
        this.status = status;
    }

    public LLingDoor getlLingDoor() {
        return lLingDoor;
    }

    public GuardStatus getStatus() {
        return status;
    }
}
