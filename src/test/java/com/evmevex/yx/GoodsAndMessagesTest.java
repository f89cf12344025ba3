/*
 * Robolectric tests of MainActivity's goods and messages tabs. Before each test
 * TestSupport.freshBackend runs. Each test then logs a phone number in, opens MainActivity on a
 * tab through intent extras, and checks the rendered lists, the web pages their clicks open and
 * the WeChat mini program launch. List rows are built by calling each list's adapter directly, and
 * loads are waited for with TestSupport.await on conditions, not fixed delays.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.adapter.ProductTypeItemAdapter;
import com.evmevex.yx.databinding.GoodsCouponItemBinding;
import com.evmevex.yx.databinding.GoodsFragmentBinding;
import com.evmevex.yx.databinding.GoodsItemBinding;
import com.evmevex.yx.databinding.GoodsTypeItemBinding;
import com.evmevex.yx.databinding.MessageFragmentBinding;
import com.evmevex.yx.databinding.MessageItemBinding;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** The goods tab and the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAndMessagesTest {
    /**
     * Set by open and read by tab, assertWebPage and color, so open must run first in each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /** Logs phone in and starts the main screen with the "type" / "item" extras; returns the shown tab's binding. */
    private <T extends ViewDataBinding> T open(String phone, int type, int item) throws Exception {
        TestSupport.login(phone);
        // In these tests type 1 opens the goods tab and type 2 the messages tab, and item picks
        // the goods category, e.g. type 1 with item 2 ends with 美妆护肤 selected at list position 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", type).putExtra("item", item);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // idle() runs everything already queued on the paused main looper, such as fragment
        // transactions started during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return tab();
    }

    private <T extends ViewDataBinding> T tab() {
        // The shown tab is the primary navigation fragment inside the nav host, and its root view
        // carries the tab's data binding.
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView());
    }

    /** Row position of a list, created and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created and bound without depending on the list's layout pass; it is
        // not attached to the RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        T binding = DataBindingUtil.getBinding(holder.itemView);
        // Data binding applies values lazily, so pending bindings are forced before any text is
        // read.
        binding.executePendingBindings();
        return binding;
    }

    private void assertWebPage(String name, String url) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next page
        // opened since the previous check.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(name, web.getStringExtra("name"));
        assertEquals(url, web.getStringExtra("url"));
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void goodsTabShowsTheNamedCategoryItsProductsAndCouponsAndOpensTheirPages() throws Exception {
        GoodsFragmentBinding goods = open("13800000003", 1, 2);
        // Waits until both the 10 products of the chosen category and MainActivity.levelId 3 have
        // arrived.
        await(() -> goods.rvGoods.getAdapter().getItemCount() == 10 && MainActivity.levelId == 3);
        assertEquals("美妆护肤", goods.tvType.getText().toString());
        assertEquals(5, goods.rvGoodsType.getAdapter().getItemCount());
        GoodsTypeItemBinding selected = row(goods.rvGoodsType, 1);
        assertEquals("美妆护肤", selected.tvType.getText().toString());
        // The selected category is drawn in get_code_text and the others in agreement_text.
        assertEquals(color(R.color.get_code_text), selected.tvType.getCurrentTextColor());
        assertEquals(color(R.color.agreement_text), ((GoodsTypeItemBinding) row(goods.rvGoodsType, 0)).tvType.getCurrentTextColor());

        GoodsItemBinding plain = row(goods.rvGoods, 0);
        assertEquals("保湿爽肤水 200ml", plain.tvName.getText().toString().trim());
        assertEquals("90.30", plain.tvAgentPrice.getText().toString());
        assertEquals("129.00", plain.tvMarketPrice.getText().toString());
        assertTrue((plain.tvMarketPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Stock is shown because levelId is 3, inside the range 1 to 4 covered by the next test.
        assertEquals(View.VISIBLE, plain.tvInventoryCount.getVisibility());
        assertEquals("库存：80件", plain.tvInventoryCount.getText().toString());
        // The fourth product has tags, so its name is a Spanned with the tags placed before the
        // name.
        Spanned tagged = (Spanned) ((GoodsItemBinding) row(goods.rvGoods, 3)).tvName.getText();
        String text = tagged.toString();
        assertTrue(text.endsWith(" 防晒霜 SPF50 50ml"));
        for (String tag : new String[]{"热卖", "限时"}) {
            int at = text.indexOf(tag);
            // Each tag must lie inside a BackgroundColorSpan of 0xFFEC6969; the span may be wider
            // than the tag.
            BackgroundColorSpan[] label = tagged.getSpans(at, at + tag.length(), BackgroundColorSpan.class);
            assertEquals(0xFFEC6969, label[0].getBackgroundColor());
            assertTrue(tagged.getSpanStart(label[0]) <= at && tagged.getSpanEnd(label[0]) >= at + tag.length());
        }
        // A bold StyleSpan covering the last character means the name itself is bold.
        StyleSpan[] bold = tagged.getSpans(text.length() - 1, text.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // Clicking a row opens WebViewActivity with the product's name and its item page.
        plain.getRoot().performClick();
        assertWebPage("保湿爽肤水 200ml", "https://shop.example/app/index/item/201");

        ((GoodsTypeItemBinding) DataBindingUtil.getBinding(goods.rvGoodsType.findViewHolderForAdapterPosition(4).itemView))
                .tvType.performClick();
        // Clicking position 4, the last of the 5 categories, switches the list to coupon rows: the
        // title becomes 优惠券 and 3 rows load.
        await(() -> "优惠券".equals(goods.tvType.getText().toString()) && goods.rvGoods.getAdapter().getItemCount() == 3);
        assertTrue(((ProductTypeItemAdapter) goods.rvGoodsType.getAdapter()).getProductTypes().get(4).select);
        // Selection is exclusive: after the click exactly one category has select set.
        assertEquals(1, ((ProductTypeItemAdapter) goods.rvGoodsType.getAdapter()).getProductTypes().stream().filter(t -> t.select).count());
        GoodsCouponItemBinding all = row(goods.rvGoods, 0);
        assertEquals("全场满199减20", all.tvUseCondition.getText().toString());
        assertEquals("20.00", all.tvCost.getText().toString());
        assertEquals("9.90", all.tvPrice.getText().toString());
        assertEquals("全部商品", all.tvUseRange.getText().toString());
        // Coupon row 0 applies to all goods and row 1 only to some.
        assertEquals("部分商品", ((GoodsCouponItemBinding) row(goods.rvGoods, 1)).tvUseRange.getText().toString());
        all.getRoot().performClick();
        assertWebPage("优惠券", "https://shop.example/app/index/coupon/1");

        // The second child of the search bar opens the search page.
        goods.rlSearch.getChildAt(1).performClick();
        assertWebPage("搜索", "https://shop.example/app/index/search");
    }

    @Test
    public void theGoodsTabWithoutItemPicksTheFirstCategoryAndShowsStockOnlyForLevelsOneToFour() throws Exception {
        open("13800000004", 0, 0);
        // The goods tab is reached through the nav_goods button instead of the type extra, so no
        // category item is given.
        activity.findViewById(R.id.nav_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GoodsFragmentBinding goods = tab();
        await(() -> goods.rvGoods.getAdapter().getItemCount() == 3);
        // With no item given, the first category 爆款推荐 is selected and its 3 products load.
        assertEquals("爆款推荐", goods.tvType.getText().toString());
        assertTrue(((ProductTypeItemAdapter) goods.rvGoodsType.getAdapter()).getProductTypes().get(0).select);
        // levelId is static and read when a row is bound, so setting it and rebinding row 0 checks
        // each level: 1 to 4 show stock, 0 and 5 hide it.
        for (int level = 0; level <= 5; level++) {
            MainActivity.levelId = level;
            GoodsItemBinding product = row(goods.rvGoods, 0);
            assertEquals(level >= 1 && level <= 4 ? View.VISIBLE : View.GONE, product.tvInventoryCount.getVisibility());
        }
    }

    @Test
    public void theMiniProgramButtonAsksWeChatForTheReleaseMiniProgram() throws Exception {
        GoodsFragmentBinding goods = open("13800000003", 1, 0);
        // sent[0] keeps the request passed to sendReq and sent[1] its return value.
        Object[] sent = new Object[2];
        IWXAPI real = MyApplication.mWXapi;
        // A dynamic proxy over the real IWXAPI records sendReq while forwarding every call to the
        // real object.
        MyApplication.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    Object result = method.invoke(real, args);
                    if (method.getName().equals("sendReq")) {
                        sent[0] = args[0];
                        sent[1] = result;
                    }
                    return result;
                });
        goods.tvYyxx.performClick();
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sent[0];
        assertEquals("MINI_PROGRAM_ID", req.userName);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType);
        // The real sendReq returns false here, and the button opens no page of its own either.
        assertEquals(false, sent[1]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void messagesTabListsNewsWithUnreadBadgesOpensTheTypePagesAndClears() throws Exception {
        MessageFragmentBinding messages = open("13800000003", 2, 0);
        // Waits for all 5 messages; 4 of them are unread.
        await(() -> messages.rvMessage.getAdapter().getItemCount() == 5);
        assertEquals("4条未读", messages.tvUnread.getText().toString());
        assertEquals(View.VISIBLE, messages.rvMessage.getVisibility());
        assertEquals(View.GONE, messages.ivNothingMessage.getVisibility());
        TextView[] badges = {messages.tvHint1, messages.tvHint2, messages.tvHint3};
        // The per-type badges 1 + 1 + 2 add up to the 4 unread in the header.
        String[] counts = {"1", "1", "2"};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, badges[i].getVisibility());
            assertEquals(counts[i], badges[i].getText().toString());
        }
        ViewGroup latest = (ViewGroup) ((MessageItemBinding) row(messages.rvMessage, 0)).getRoot();
        // The newest message comes first, with its title, time and body in the row's first three
        // TextViews in that order.
        String[] fields = {"提现成功", "2024-05-23 11:05:00", "您的提现 200.00 元已到账。"};
        for (int i = 0; i < 3; i++) {
            assertEquals(fields[i], ((TextView) latest.getChildAt(i)).getText().toString());
        }

        // Each type entry opens a page named after the type, whose address ends in its number 1, 2
        // or 3.
        String[][] pages = {{"订单消息", "1"}, {"温馨提示", "2"}, {"钱包消息", "3"}};
        for (int i = 0; i < 3; i++) {
            messages.llType.getChildAt(i).performClick();
            assertWebPage(pages[i][0], "https://shop.example/app/index/msg/" + pages[i][1]);
        }

        // Clearing empties the list: the empty-state image and text appear, the list hides, the
        // unread count drops to 0 and every badge disappears.
        messages.ivClear.performClick();
        await(() -> messages.ivNothingMessage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, messages.tvNotingMessage.getVisibility());
        assertEquals(View.GONE, messages.rvMessage.getVisibility());
        assertEquals("0条未读", messages.tvUnread.getText().toString());
        for (TextView badge : badges) {
            assertEquals(View.GONE, badge.getVisibility());
        }
    }
}
