package click;

import R.PopulerHeaderListener;

import app.presenter.HomePresenter;

import com.belnotix.go.bean.BannerBean;
import com.belnotix.go.ui.activity.ProductDetailActivity;
import com.belnotix.go.ui.fragment.TabPopulerFragment;
import com.belnotix.go.ui.widget.PopulerHeaderView;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerClickListener implements OnBannerListener {
    public final PopulerHeaderView view;

    public BannerClickListener(PopulerHeaderView view) {
        this.view = view;
    }

    /**
     * Reports the click on the home tab (2) and opens the banner's product. The placeholder shown
     * before the banners load opens nothing.
     */
    @Override
    public void onBannerClick(int position) {
        PopulerHeaderListener listener = (PopulerHeaderListener) PopulerHeaderView.getHeaderViewListener(view);
        List<BannerBean> banners = TabPopulerFragment.getBanners(listener.fragment);
        if (banners != null && position < banners.size()) {
            BannerBean banner = banners.get(position);
            HomePresenter.reportProductClick(2, banner.getCpProductId(), position);
            ProductDetailActivity.open(view.getContext(), banner.getCpProductId(), banner.getCpProductName());
        }
    }
}
