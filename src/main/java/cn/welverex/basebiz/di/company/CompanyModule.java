/*
 * Lets Dagger satisfy any request for CertificationCompanyContract.Model with CompanyModel, so
 * presenters depend only on the contract type.
 */
package cn.welverex.basebiz.di.company;

import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.model.CompanyModel;

import dagger.Binds;

@dagger.Module
public abstract class CompanyModule {
    @Binds
    abstract CertificationCompanyContract.Model bindCompanyModel(CompanyModel companyModel);
}
