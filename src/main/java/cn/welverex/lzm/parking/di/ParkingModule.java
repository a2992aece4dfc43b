/*
 * Binds ParkingModel as ParkingContract.Model, so the presenter's model parameter receives a
 * ParkingModel.
 */
package cn.welverex.lzm.parking.di;

import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.mvp.ParkingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ParkingModule {


    @Binds
    abstract ParkingContract.Model bindParkingModel(ParkingModel model);

}
