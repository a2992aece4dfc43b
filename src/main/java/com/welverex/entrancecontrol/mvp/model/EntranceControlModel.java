/*
 * Exposes the two entrance-control requests as Observables. On each call it asks the repository
 * manager for the Retrofit service and returns that request unchanged. No caching or threading is
 * applied here; the presenter adds both.
 */
package com.welverex.entrancecontrol.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welverex.entrancecontrol.entity.GuardStatus;
import com.welverex.entrancecontrol.entity.LLingDoor;
import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;
import com.welverex.entrancecontrol.mvp.model.api.EntranceControlService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EntranceControlModel extends BaseModel implements EntranceControlContract.Model {

    @Inject
    public EntranceControlModel(IRepositoryManager repositoryManager) {
        // The base class keeps the manager as mRepositoryManager, which both getters read.
        super(repositoryManager);
    }

    @Override
    public Observable<GuardStatus> getGuardAuthInfo() {
        return mRepositoryManager.obtainRetrofitService(EntranceControlService.class)
                .getGuardStatus();
    }

    @Override
    public Observable<LLingDoor> getFloorInfo() {
        return mRepositoryManager.obtainRetrofitService(EntranceControlService.class)
                .getFloorInfo();
    }
}
