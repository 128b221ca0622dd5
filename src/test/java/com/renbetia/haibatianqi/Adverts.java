/*
 * Requests the advert list from the running stub server, waits for the reply and saves it with
 * LitePal. An entry with type id 12 contributes its self banners as StBannerBean rows; every other
 * entry is mapped through transToDedaultAdvBean, and these are saved together at the end.
 */
package com.renbetia.haibatianqi;

import com.st.bean.AdvMsgBean;
import com.st.bean.StBannerBean;
import com.st.http.model.AdvDataBean;
import com.st.http.model.BaseModel;
import com.st.http.retrofit.AdvertApiServiceHelper;
import com.st.http.retrofit.BaseObserver;
import com.st.utils.AdRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

/** Stores the stub server's advert list as the splash screen does. */
public final class Adverts {

    private Adverts() {
    }

    public static void store() {
        List<AdvDataBean> list = new ArrayList<>();
        AdvertApiServiceHelper.getAdList(new HashMap<>(), new BaseObserver<BaseModel<String>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onNext(BaseModel<String> model) {
                // This runs on the main looper, which Await.until drives from the test thread, so
                // the list needs no locking.
                list.addAll(AdRequestUtils.decrypt(model.getData()));
            }
        });
        Await.until("the advert list", () -> !list.isEmpty());
        List<AdvMsgBean> adverts = new ArrayList<>();
        for (AdvDataBean bean : list) {
            if (bean.getAdTypeId() == 12) {
                LitePal.saveAll(new ArrayList<StBannerBean>(bean.getSelfBanner()));
            } else {
                adverts.add(AdRequestUtils.get().transToDedaultAdvBean(bean));
            }
        }
        LitePal.saveAll(adverts);
    }
}
