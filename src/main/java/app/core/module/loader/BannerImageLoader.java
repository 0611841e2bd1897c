/*
 * Banner adapter for BannerBean items. It starts with an empty list, and for each position Glide
 * loads the bean's image resource into the holder's image view.
 */
package app.core.module.loader;

import com.bumptech.glide.Glide;
import com.pridevex.owner.common.enpty.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/** Draws each BannerBean's image into the banner. */
public class BannerImageLoader extends BannerImageAdapter<BannerBean> {

    public BannerImageLoader() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getImageRes()).into(holder.imageView);
    }
}
