/*
 * Loads province, city and area data from a bundled JSON asset into three parallel nested lists
 * for a three-level picker. initData parses the file on a pool thread. getData builds, for each
 * province index i, a city list at options2Items[i] and, for each city j, an area list at
 * options3Items[i][j], so the indices chosen at one level address the next. The lookup methods
 * read these lists by those indices and return display text, and the getters hand out the lists
 * themselves.
 */
package cn.welverex.lzm.express.utils;

import android.content.Context;
import android.content.res.AssetManager;

import cn.welverex.commom.util.ThreadPool;
import cn.welverex.lzm.express.mvp.model.entity.AreaBean;
import cn.welverex.lzm.express.mvp.model.entity.CityBean;
import cn.welverex.lzm.express.mvp.model.entity.ProvinceBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddressUtil {

    private volatile ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private volatile ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private volatile ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    public void initData(Context context) {
        // Loading runs on a pool thread, so the getters see the empty lists until it finishes.
        ThreadPool.getInstance().addTask(() -> getData(context));
    }

    /**
     * Joins the three names with no separator: indices (0, 1, 2) give province 0, then that
     * province's city 1, then that city's area 2. Indices out of range throw
     * IndexOutOfBoundsException.
     */
    public String getSelect(int i, int j, int k) {
        return options1Items.get(i).getPickerViewText() + options2Items.get(i).get(j).getPickerViewText() + options3Items.get(i).get(j).get(k).getPickerViewText();
    }

    public String getProvince(int i) {
        return options1Items.get(i).getPickerViewText();
    }

    public String getCity(int i, int j) {
        return options2Items.get(i).get(j).getPickerViewText();
    }

    public String getArea(int i, int j, int k) {
        return options3Items.get(i).get(j).get(k).getPickerViewText();
    }

    /**
     * Returns the list currently published, not a copy. When loading finishes a new list replaces
     * it, so a reference taken before then stays empty; the other two getters behave the same way.
     */
    public ArrayList<ProvinceBean> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<CityBean>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<AreaBean>>> getOptions3Items() {
        return options3Items;
    }

    private void getData(Context context) {
        String JsonData = getJson(context, "province_data.json");//获取assets目录下的json文件数据
        List<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        //添加省数据
        // The three lists are filled apart and put in place only once complete, provinces last,
        // so a reader that sees the provinces also sees their cities and areas.
        ArrayList<ProvinceBean> provinces = new ArrayList<>(jsonBean);
        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // A province with no city data still gets one empty city holding one empty area, so
            // cities.get(i) and areas.get(i).get(0) exist for every province index.
            if (jsonBean.get(i).getCity() == null) {//无城市数据时添加空项
                CityList.add(new CityBean("", ""));
                ArrayList<AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.add(new AreaBean("", ""));
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            } else {
                for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCity().get(c).getLabel();
                    String CityIndex = jsonBean.get(i).getCity().get(c).getValue();
                    CityList.add(new CityBean(CityIndex, CityName));//添加城市
                    ArrayList<AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //无地区数据时添加空项
                    if (jsonBean.get(i).getCity().get(c).getArea() == null
                            || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add(new AreaBean("", ""));
                    } else {
                        City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                        // Cities with real areas get one extra entry ("0", "其他") at the end, so a
                        // city with 3 areas yields a list of 4.
                        City_AreaList.add(new AreaBean("0", "其他"));
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }
            /**
             * 添加城市数据
             */
            cities.add(CityList);

            /**
             * 添加地区数据
             */
            areas.add(Province_AreaList);
        }
        options3Items = areas;
        options2Items = cities;
        options1Items = provinces;
    }

    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are appended without their line breaks, which JSON parsing tolerates. On an
        // IOException the text read so far is returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses the whole text as a JSON array of ProvinceBean, using a TypeToken so that Gson keeps
     * the generic element type.
     */
    private List<ProvinceBean> parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        List<ProvinceBean> addressList = gson.fromJson(result, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        return addressList;
    }

}
