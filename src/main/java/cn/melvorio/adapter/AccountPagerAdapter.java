/*
 * Supplies a two-page fragment pager over one account and one money object. Page 0 is a
 * WithdrawFragment and page 1 a CoinsFragment, and each gets both objects as parcelable arguments.
 * Each page is created once and then kept in a SparseArray, so getItem and getFragment return the
 * same instance.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import cn.melvorio.model.Account;
import cn.melvorio.model.Money;
import cn.melvorio.ui.fragment.CoinsFragment;
import cn.melvorio.ui.fragment.WithdrawFragment;

public class AccountPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private String[] titles = null;
    /**
     * Keyed by page position and filled only inside getItem.
     */
    private SparseArray<Fragment> fragments = null;
    private Account account;
    private Money money;

    public AccountPagerAdapter(android.support.v4.app.FragmentManager fm, String[] titles, Account account, Money money) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
        this.account = account;
        this.money = money;
    }

    @Override
    public Fragment getItem(int position) {
        // Both objects go in under fixed keys that the fragments read back. The bundle is built on
        // every call but used only when the page is not cached yet.
        Bundle b = new Bundle();
        b.putParcelable("intent_object", account);
        b.putParcelable("intent_object1", money);
        if (fragments.get(position) == null) {

            if (position == 0) {
                WithdrawFragment fragment = new WithdrawFragment();
                fragment.setArguments(b);

                fragments.put(0, fragment);
            }
            if (position == 1) {
                CoinsFragment fragment = new CoinsFragment();
                fragment.setArguments(b);
                fragments.put(1, fragment);
            }
        }
        return fragments.get(position);
    }

    /**
     * 已创建的页面, 尚未创建时为 null
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, so it must hold one title for each page that
        // getItem builds.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
