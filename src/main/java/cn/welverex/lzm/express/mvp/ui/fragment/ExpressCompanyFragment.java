/*
 * Shows every express company in a single unpaged list fetched from the companies options
 * endpoint. The base list fragment requests the URL, and onParserResponse turns the response's
 * "options" array into beans and hands them to refreshData. Each row shows the company name and
 * logo. Tapping a row posts that company on the default EventBus under a fixed tag, so whichever
 * screen subscribes to that tag receives the choice.
 */
package cn.welverex.lzm.express.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.welverex.commom.imgaEngine.config.CommonImageConfigImpl;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;
import cn.welverex.lzm.express.mvp.ui.activity.BaseListFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ExpressCompanyFragment extends BaseListFragment<ExpressCompanyBean> {

    @Override
    public CommonAdapter<ExpressCompanyBean> getAdapter() {
        // The loader is fetched here, before the adapter exists, because the row binder below uses
        // it for every logo.
        mImageLoader = mAppComponent.imageLoader();
        return new CommonAdapter<ExpressCompanyBean>(getContext(),
                R.layout.item_express_company, getItems()) {
            @Override
            protected void convert(ViewHolder holder, final ExpressCompanyBean item, int position) {
                holder.setText(R.id.tv_company_name, item.getExpressCompanyName());
                ImageView logo = holder.getView(R.id.iv_logo);
                mImageLoader.loadImage(holder.getConvertView().getContext(),
                        CommonImageConfigImpl
                                .builder()
                                .url(item.getExpressCompanyLogo())
                                .imageView(logo)
                                .build());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean is posted, not just its name, so the subscriber gets the
                        // logo and any other fields of the chosen company too.
                        EventBus.getDefault().post(item, "app/express/ExpressCompanyActivity/select");
                    }
                });
            }
        };
    }

    @Override
    protected void onParserResponse(JsonObject response) {
        // The TypeToken keeps the generic List type at runtime so Gson can build
        // ExpressCompanyBean elements instead of untyped maps.
        refreshData(new Gson().fromJson(response.getAsJsonArray("options"), new TypeToken<List<ExpressCompanyBean>>() {
        }.getType()));
    }

    @Override
    protected boolean canLocadMore() {
        // All companies arrive in one response, so the list never asks for a next page.
        return false;
    }

    @Override
    protected String getUrl(int pageNum) {
        // pageNum is ignored because there is only one page.
        return "business/v1/express/companies/options";
    }
}
