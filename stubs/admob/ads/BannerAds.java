// Stand-in for the banner-ad fragment that MainActivity adds to R.id.banner: it shows no ad.
package admob.ads;

import android.support.v4.app.Fragment;

public class BannerAds extends Fragment {
}
