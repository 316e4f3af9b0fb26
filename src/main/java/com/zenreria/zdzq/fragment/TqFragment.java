/*
 * Fetches and shows the current weather for one city. initView restores the province, city code
 * and city name from a preferences file, falling back to Beijing defaults, then shows the name and
 * sends a Retrofit request keyed by the city code. Tapping the name sets type to 4 and shows an
 * ad, and when the ad closes, onAdClosed opens an address picker if type is still 4. A picked city
 * is matched against a local LitePal city table for its code, which is saved and used for a new
 * request. The weather description comes from a local LitePal table keyed by the weather code in
 * the response.
 */
package com.zenreria.zdzq.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.zenreria.zdzq.api.WeatherApi;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.util.AreaUtil;
import com.zenreria.zdzq.util.SpHelper;
import com.zenreria.zdzq.model.WeatherinfoBean;
import com.zenreria.zdzq.model.XmWeatherModel;
import com.zenreria.zdzq.model.citys;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Shows the current weather for the chosen city. Tapping the city label leads, after an ad, to an
 * address picker. The chosen city is saved to preferences and read back when the page opens.
 */
public final class TqFragment extends AdFragment {
    private HashMap viewCache;

    /**
     * -1 means no pending action and 4 means open the address picker once the ad closes;
     * onAdClosed sets it back to -1.
     */
    private int type = -1;

    /**
     * City code sent with the weather request. Used until initView reads a saved code or
     * updateCity finds a code for a picked city.
     */
    private String cityNum = "101010100";

    /**
     * Default used until initView reads a saved value. Only the city name is shown, while the
     * province is only saved.
     */
    private String provinceName = "北京";

    private String cityName = "北京";

    /**
     * Created in initView. updateCity writes through it, so updateCity must not run before
     * initView.
     */
    private SpHelper spUtils;

    /**
     * Fills three views from a successful response: the temperature value into tv1, the weather
     * text from the local table into tv_weather, and the feels-like reading into tv_feels_like.
     * The Intrinsics checks throw NullPointerException if a needed part of the model is null.
     */
    private final void showWeather(XmWeatherModel xmWeatherModel) {
        XmWeatherModel.CurrentModel current = xmWeatherModel.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current, "model.current");
        XmWeatherModel.CurrentModel.TemperatureModel temperature = current.getTemperature();
        XmWeatherModel.CurrentModel current2 = xmWeatherModel.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current2, "model.current");
        XmWeatherModel.FeelsLikeModel feelsLike = current2.getFeelsLike();
        Intrinsics.checkNotNullExpressionValue(feelsLike, "model.current.feelsLike");
        Intrinsics.checkNotNullExpressionValue(temperature, "temperature");
        String value = temperature.getValue();
        String unit = feelsLike.getUnit();
        Intrinsics.checkNotNullExpressionValue(unit, "feelsLike.getUnit()");
        Intrinsics.checkNotNullExpressionValue(feelsLike.getValue(), "feelsLike.getValue()");

        XmWeatherModel.CurrentModel currentWeather = xmWeatherModel.getCurrent();
        Intrinsics.checkNotNullExpressionValue(currentWeather, "model.current");

        // The current weather code is matched exactly against the code column. When nothing
        // matches, tv_weather keeps its old text.
        List<WeatherinfoBean> weatherInfos = LitePal.where("code = ? ", currentWeather.getWeather()).find(WeatherinfoBean.class);


        XmWeatherModel.CurrentModel current3 = xmWeatherModel.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current3, "model.current");
        XmWeatherModel.Pressure pressure = current3.getPressure();
        Intrinsics.checkNotNullExpressionValue(pressure, "model.current.pressure");
        pressure.getValue().toString();
        XmWeatherModel.CurrentModel current4 = xmWeatherModel.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current4, "model.current");
        Intrinsics.checkNotNullExpressionValue(current4.getWind(), "model.current.wind");
        XmWeatherModel.ForecastHourlyModel forecastHourly = xmWeatherModel.getForecastHourly();
        Intrinsics.checkNotNullExpressionValue(forecastHourly, "model.forecastHourly");
        forecastHourly.getTemperature();
        XmWeatherModel.ForecastHourlyModel forecastHourly2 = xmWeatherModel.getForecastHourly();
        Intrinsics.checkNotNullExpressionValue(forecastHourly2, "model.forecastHourly");
        Intrinsics.checkNotNullExpressionValue(forecastHourly2.getWeather(), "model.forecastHourly.weather");
        if (weatherInfos.size() > 0) {
            TextView weatherView = (TextView) findCachedView(R.id.tv_weather);
            WeatherinfoBean weatherinfoBean = weatherInfos.get(0);
            weatherView.setText(weatherinfoBean == null ? null : weatherinfoBean.getWea());
        }
        ((TextView) findCachedView(R.id.tv1)).setText(value);
        ((TextView) findCachedView(R.id.tv_feels_like)).setText(unit + "/" + feelsLike.getValue() + unit);
    }

    /**
     * Builds a new Retrofit client on every call and queues the request asynchronously. The
     * location is "weathercn:" followed by the city code, such as "weathercn:101010100" for the
     * default. A network failure and a non-2xx status both show the same error toast, and Retrofit
     * on Android delivers these callbacks on the main thread, so they can touch views directly.
     */
    private final void fetchWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(com.zenreria.zdzq.model.ApiConfig.weatherHost());
        builder.addConverterFactory(GsonConverterFactory.create());
        Call<XmWeatherModel> call = builder.build().create(WeatherApi.class).getWeather("0", "0", "weathercn:" + this.cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                Toast.makeText(hostActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response.code());
                if (response.isSuccessful()) {
                    XmWeatherModel model = response.body();
                    // A successful response with an empty body, or one that arrives after the
                    // view is gone, leaves the display unchanged.
                    if (model != null && getView() != null) {
                        showWeather(model);
                    }
                } else {
                    Toast.makeText(hostActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private final void showAddressPicker() {
        AddressPicker addressPicker = new AddressPicker(this.hostActivity);
        addressPicker.E(1);
        addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public final void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                String name = province.getName();
                Intrinsics.checkNotNullExpressionValue(name, "province1.getName()");
                provinceName = name;
                if (city != null) {
                    String cityName = city.getName();
                    Intrinsics.checkNotNullExpressionValue(cityName, "city1.getName()");
                    TqFragment.this.cityName = cityName;
                } else {
                    String cityName = AreaUtil.getCity(province.getName());
                    Intrinsics.checkNotNullExpressionValue(cityName, "Util.getcity(province1.getName())");
                    TqFragment.this.cityName = cityName;
                }
                updateCity();
            }
        });
        addressPicker.show();
    }

    private final void updateCity() {
        // Strips "市" and matches by substring, so "北京市" becomes the pattern "%北京%" and the first
        // matching row is used.
        citys citymodel = LitePal.where("name like ?", "%" + cityName.replace("市", "") + "%").findFirst(citys.class);
        String city_num = citymodel == null ? null : citymodel.city_num;
        // With no match or an empty code, nothing is saved, the label stays the same and no
        // request is sent. The province and city name fields keep the values the picker listener
        // already set.
        if (!TextUtils.isEmpty(city_num)) {
            cityNum = city_num;
            // Province, city code and city name are saved under separate keys (spUtils is created
            // in initView) before the request is sent.
            spUtils.putString("weather_province", this.provinceName);
            spUtils.putString("weather_city_num", this.cityNum);
            spUtils.putString("weather_city", this.cityName);
            TextView textView = (TextView) findCachedView(R.id.tv3);
            textView.setText(" " + this.cityName + " ");
            fetchWeather();
        }
    }

    public final void setPosition(int i) {
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tq;
    }

    @Override
    protected void initView() {
        super.initView();
        // The preferences file "weather_radar" holds the saved province, city code and city name.
        // A saved city replaces the default before the first request.
        this.spUtils = new SpHelper(getActivity(), "weather_radar");
        this.provinceName = spUtils.getString("weather_province", this.provinceName);
        this.cityNum = spUtils.getString("weather_city_num", this.cityNum);
        this.cityName = spUtils.getString("weather_city", this.cityName);
        ((TextView) findCachedView(R.id.tv3)).setText(" " + this.cityName + " ");
        // Loads weather for the current city code right away.
        fetchWeather();
        ((TextView) findCachedView(R.id.tv3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Type 4 opens the address picker once the ad is closed
                TqFragment.this.setType(4);
                showAd();
            }
        });
    }

    /**
     * The rest runs through post on tv3, so it happens on a later pass of the UI loop after the ad
     * has closed. Type is reset to -1 each time, so an ad closed for any other reason does not
     * open the picker.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((TextView) findCachedView(R.id.tv3)).post(new Runnable() {
            @Override
            public final void run() {
                if (TqFragment.this.getType() == 4) {
                    showAddressPicker();
                }
                TqFragment.this.setPosition(-1);
                TqFragment.this.setType(-1);
            }
        });
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy so they are found again after the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. Returns
     * null when the fragment has no view, which can happen if a late callback arrives after
     * destruction.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
