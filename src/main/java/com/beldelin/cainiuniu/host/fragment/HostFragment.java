/*
 * Builds the home screen: a looping image banner with a rotating title line, above a grid of tool
 * tiles. On each resume, getBannerInfo decrypts the cached systemData and posts it to mHandler.
 * HandlerReciverMessage then parses it into three parallel banner lists, or fills them with two
 * bundled defaults when the cache is empty or any step fails. initBanner binds the lists to the
 * ViewFlow and schedules message 2, which steps titleIndex through titleList every 5000 ms. After
 * a cached payload is handled, get_base_Info fetches fresh app info and stores its data field as
 * systemData, so new banners appear on the next resume.
 */
package com.beldelin.cainiuniu.host.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.main.AppMain;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.ToastUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.adapter.ImagePagerAdapter;
import com.beldelin.cainiuniu.host.ui.Double_Culcalator_Tools_Activity;
import com.beldelin.cainiuniu.host.ui.P3P5_Tools_Activity;
import com.beldelin.cainiuniu.host.ui.Push_Ware_Culcalator_Tools_Activity;
import com.beldelin.cainiuniu.models.Banner;
import com.beldelin.cainiuniu.models.StatusCode;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.update.VersionData;
import com.beldelin.cainiuniu.update.Version_Response;
import com.beldelin.cainiuniu.util.AesUtil;
import com.beldelin.cainiuniu.util.HttpUtil;
import com.beldelin.cainiuniu.view.CircleFlowIndicator;
import com.beldelin.cainiuniu.view.CustomMarqueeView;
import com.beldelin.cainiuniu.view.ViewFlow;
import com.beldelin.parent.base.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HostFragment extends BaseFragment {

    private static final String TAG  = "HostFragment";
    private CustomMarqueeView notice_text;

    private ViewFlow mViewFlow;
    private ImageView iv;

    private CircleFlowIndicator mFlowIndicator;
    /**
     * imageUrlList, linkUrlArray and titleList are parallel: index i in each describes the same
     * banner, so they are always cleared and filled together.
     */
    private ArrayList< String > imageUrlList = new ArrayList<>();

    ArrayList< String > linkUrlArray = new ArrayList<>();

    ArrayList< String >  titleList = new ArrayList<>();

    private int first = 0;
    /**
     * Index of the next title to show in the notice line; it wraps back to 0 after the last title.
     */
    int titleIndex= 0;



    private LinearLayout p3p5_ll;
    private LinearLayout pk10_ll;
    private LinearLayout p10select5_ll;
    private LinearLayout double_ll;
    private LinearLayout cala_ll;
    private LinearLayout push_wave_ll;

    //初始化首页banner 图片和标题名称
    private void initBanner(ArrayList<String> imageUrlList2) {

       mViewFlow.setAdapter(new ImagePagerAdapter(getActivity(), imageUrlList2, linkUrlArray ,  titleList ).setInfiniteLoop(true));
        mViewFlow.setmSideBuffer(imageUrlList2.size());
        mViewFlow.setFlowIndicator(mFlowIndicator);
        // Slides advance every 4500 ms while titles change every 5000 ms. The two timers are
        // independent, so a title does not stay paired with its image.
        mViewFlow.setTimeSpan(4500);
        // Starting at size * 1000, a multiple of the banner count (2000 for the two defaults),
        // places the first selection far from position 0 of the looping adapter.
        mViewFlow.setSelection(imageUrlList2.size() * 1000);
        mViewFlow.startAutoFlowTimer();
        // One title rotation at a time: a pending tick from an earlier call is dropped.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, 5000);
    }
    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        // Message codes: -1 builds the default banner, 1 carries the decrypted banner JSON, 2 is
        // the title tick, and 3 runs the update check.
        if( msg.what == -1 ){
            init_banner_View();
        }else
        if( msg.what == 1 ) {
            // The lists are cleared before parsing, and a parse failure falls back to the default
            // banner.
            imageUrlList.clear();
            linkUrlArray.clear();
            titleList.clear();
            String body = (String) msg.obj;


            try  {
                // The body is the decrypted systemData. A null or malformed body throws, either
                // here or on the next line, and ends in the catch below.
                VersionData update = ( VersionData)  new Gson().fromJson(body ,
                         new TypeToken<VersionData>(){}.getType ());

                List<Banner> banner = update .getBanner();
                for (int i = 0; i < banner.size(); i++) {
                    Banner socialModel = banner.get(i);
                    String title = socialModel.getTitle();
                    String imagUrl = socialModel.getImag_url();
                    String linkUrl = socialModel.getLink_url();
                    // A banner is kept only if it has a non-empty image URL and a non-null title
                    // and link. A null image URL throws here and sends the whole payload to the
                    // default banner.
                    if (!imagUrl.isEmpty() && title != null && linkUrl != null) {
                        titleList.add(title);
                        imageUrlList.add(imagUrl);
                        linkUrlArray.add(linkUrl);
                    }
                }

                // If every entry was filtered out, the lists stay empty and the two defaults are
                // used instead.
                if (imageUrlList != null && imageUrlList.size() > 0)
                    initBanner(imageUrlList);
                else
                    init_banner_View();
            } catch (Exception ex ) {
                Log.e( TAG, "banner data parse failed", ex);
                init_banner_View();
            }
           // Reached only on the what == 1 path, so the remote refresh runs only when
           // getBannerInfo found a cached payload that decrypted.
           get_base_Info();
        }else
        if (msg.what == 2) {
            int in = 0;
            // Example with two titles: index 0 shows the first and advances to 1, then index 1
            // shows the second and wraps to 0. When the list is empty or the index is past its
            // end, the index resets and no new tick is posted, so rotation stops until initBanner
            // posts one.
            if (titleList != null &&  titleList.size()-1 >= titleIndex ) {
                in = titleIndex;
                String title = titleList.get(in);
                notice_text.setTextStr(title);
                if (++titleIndex > titleList.size() - 1)
                    titleIndex = 0;
                mHandler.sendEmptyMessageDelayed(2, 5000);
            } else
                titleIndex = 0;
        }else {
            if (msg.what == 3 ) {
                UpdateManagernew.getUpdateManager().checkAppUpdate(getActivity(),getActivity(),false);
            }
        }
    }
    /**
     * 广告背景图片
     */


    public void getBannerInfo(){
        Message msg = new Message();
        try {
            // An empty in-memory systemData skips the settings reload and decryption and goes
            // straight to the default banner.
            if( AppMain.loginSettings.systemData.isEmpty() ){
                msg.what = -1 ;
            }else{
                AppMain.loginSettings.loadSettings();
                String   systemData =   AppMain.loginSettings.systemData;
                // Any exception while loading or decrypting falls back to the default banner
                // through message -1.
                String update =  AesUtil.decryptAES(systemData);
                msg.what = 1;
                msg.obj = update;
            }
        } catch (Exception e) {
            msg.what = -1 ;
        }
        // One message is posted whichever branch ran, so each call ends with the banner being
        // rebuilt.
        mHandler.sendMessage(msg);
    }
    public void get_base_Info() {
        HttpUtil.asyncGet( UpdateManagernew.app_info_url ,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses close the response and throw, so nothing is saved.
                if (!(200 <= response.code() && response.code() < 300)) {
                    response.close();
                    throw new IOException("Unexpected code: " + response);
                } else {
                    Message msg = new Message();
                    // string() reads the entire body into memory and closes it.
                    String body = response.body().string();
                    Log.d(TAG, "onResponse----------->" + (body));
                    Version_Response update;
                    try {
                        update = new Gson().fromJson(body, Version_Response.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is dropped and the cached systemData stays as it was.
                        return;
                    }
                    // Only a code of "1" updates the cache; calling "1".equals also covers a null
                    // code.
                    if (update != null && "1".equals(update.getCode())) {
                        msg.what = 1;
                        msg.obj = update;
                        // 保存广告配置数据
                        AppMain.loginSettings.systemData =update.getData();
                        AppMain.loginSettings.saveSettings();
                        Log.d(TAG, "update.getData()----------->" + update.getData());
                    }
                }
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This queues the first title change 9000 ms after creation; initBanner, which runs on
        // every resume, replaces it with its own 5000 ms tick.
        mHandler.sendEmptyMessageDelayed(2, 9000);
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        mViewFlow = (ViewFlow) view.findViewById(R.id.viewflow);
        mFlowIndicator = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
        notice_text = (CustomMarqueeView) view.findViewById(R.id.notice_text);
        p3p5_ll = (LinearLayout) view.findViewById(R.id.p3p5_ll);
        pk10_ll = (LinearLayout) view.findViewById(R.id.pk10_ll);
        p10select5_ll = (LinearLayout) view.findViewById(R.id.p10select5_ll);
        double_ll = (LinearLayout) view.findViewById(R.id.double_ll);
        cala_ll = (LinearLayout) view.findViewById(R.id.cala_ll);
        push_wave_ll = (LinearLayout) view.findViewById(R.id.push_wave_ll);
        // Shown until the first title tick replaces it.
        notice_text.setTextStr("永久免费做号缩水工具火爆上线");




        p3p5_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), P3P5_Tools_Activity.class);

                // msg_code tells the opened activity which tool mode to run, by its StatusCode
                // code.
                intent.putExtra("msg_code", StatusCode.P3P5.getCode());
                startActivity(intent);
            }

        });

        pk10_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PK10, SELECT5 and DOUBLE_FOUND tiles open nothing; they only show a toast
                // built from that mode's description.
                ToastUtil.show(getActivity(),  StatusCode.PK10.getDescription() + "正在开发中,预计10月上线");
            }

        });

        p10select5_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getActivity(),  StatusCode.SELECT5.getDescription() + "正在开发中,预计10月上线");
            }

        });

        double_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getActivity(),  StatusCode.DOUBLE_FOUND.getDescription() + "正在开发中,预计10月上线");

            }

        });

        cala_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Double_Culcalator_Tools_Activity.class);

                // This tile opens the calculator screen with the DOUBLE (倍投计算器) code.
                intent.putExtra("msg_code", StatusCode.DOUBLE.getCode());
                startActivity(intent);
            }

        });

        push_wave_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Push_Ware_Culcalator_Tools_Activity.class);
                // Same pattern as the P3P5 tile, passing the PUSH_DOUBLE code.
                intent.putExtra("msg_code", StatusCode.PUSH_DOUBLE.getCode());
                startActivity(intent);

            }

        });

        // The update check runs each time the view is initialised.
        UpdateManagernew.getUpdateManager().checkAppUpdate(getActivity(),getActivity(),false);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.host_fragment_layout, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "--------------------------onResume");
        // Called on every resume, so returning to this screen re-reads the cache and rebuilds the
        // banner with any data saved by the previous get_base_Info.
        getBannerInfo();
    }

    public void init_banner_View() {
        // Replaces any parsed banners with two bundled asset images. Both titles repeat the
        // initial notice text, so the rotation makes no visible change.
        imageUrlList.clear();
        linkUrlArray.clear();
        titleList.clear();

        imageUrlList.add("file:///android_asset/images/banner1.png");
        imageUrlList.add("file:///android_asset/images/banner2.png");
        linkUrlArray.add("http://203.0.113.10:8080/custom_static/banner1.png");
        linkUrlArray.add("http://203.0.113.10:8080/custom_static/banner2.png");
        titleList.add("永久免费做号缩水工具火爆上线");
        titleList.add("永久免费做号缩水工具火爆上线");
        initBanner(imageUrlList);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case 0:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
