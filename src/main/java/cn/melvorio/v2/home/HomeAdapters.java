/*
 * Builds ordered lists of vlayout DelegateAdapter.Adapter cells for the recommend, school-wiki and
 * two home screens, and also offers helpers for the RecyclerView pool, the pull-to-refresh layout
 * and a standalone public-course grid. Each build method takes data that is already loaded and
 * appends a group of cells for each section whose list is present, in a fixed order. It then
 * returns the LinkedList in display order. Cells bind lazily: the anonymous bindItem overrides
 * read the captured context and data when rows appear, and their click handlers start activities
 * or web pages from that context. Several click paths cast the context to BaseActivity, so callers
 * must pass one. The static clickLocked flag is read only by the menu cells built in
 * buildHomeBeanCells.
 */
package cn.melvorio.v2.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.BannerHeadV2Binding;
import cn.melvorio.binding.FindTypeBinding;
import cn.melvorio.binding.HeadlinsLayoutBinding;
import cn.melvorio.binding.HomeRecommendTItemBinding;
import cn.melvorio.binding.HoubaoListItemBinding;
import cn.melvorio.binding.PublicCourseItemBinding;
import cn.melvorio.binding.PublicCourseItemV2Binding;
import cn.melvorio.binding.RecommendCourseItemBinding;
import cn.melvorio.binding.SchoolDataItemBinding;
import cn.melvorio.binding.TicketItemBinding;
import cn.melvorio.model.Agency;
import cn.melvorio.model.Banner;
import cn.melvorio.model.BannerLoader;
import cn.melvorio.model.Constant;
import cn.melvorio.model.HomeBean;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.ItemMenu;
import cn.melvorio.model.PublicCourse;
import cn.melvorio.model.v2.Article;
import cn.melvorio.model.v2.ComplexViewMF;
import cn.melvorio.model.v2.ExamPaper;
import cn.melvorio.model.v2.HomeData;
import cn.melvorio.model.v2.RecommendData;
import cn.melvorio.model.v2.SchoolBaikeData;
import cn.melvorio.model.v2.Ticket;
import cn.melvorio.ui.FindFiterActivity;
import cn.melvorio.ui.FindOrganization;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.PublicCourseActivity;
import cn.melvorio.ui.SchoolDataActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.v2.activity.ListActivity;
import cn.melvorio.v2.activity.PreviewActivity;
import cn.melvorio.v2.layout.AbstractBindingAdapter;
import cn.melvorio.v2.layout.BasicLayoutAdapter;
import cn.melvorio.v2.layout.ListBindingAdapter;
import cn.melvorio.v2.layout.MoreInfoAdapter;
import cn.melvorio.v2.layout.TitleAdapter;
import cn.melvorio.v2.layout.TitleHAdapter;
import cn.melvorio.v2.layout.TitleV2Adapter;
import cn.melvorio.web.JsWebActivity;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeAdapters {

    /**
     * Global switch read only by the menu click handler in buildHomeBeanCells: while it is true,
     * every menu tap returns before the login gate or navigation runs. Nothing in this class sets
     * it, so whichever screen sets it to true must also set it back to false.
     */
    public static boolean clickLocked = false;

    /**
     * 配置RecycledViewPool
     */
    public static void configureRecycledPool(RecyclerView recyclerView) {
        // Each call installs a fresh pool on the given RecyclerView. The pool is not shared with
        // other lists unless the caller hands it on.
        RecyclerView.RecycledViewPool rv = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(rv);
        // Only view type 0 gets the cap of 20 recycled views. Every other type keeps the pool's
        // default limit.
        rv.setMaxRecycledViews(0, 20);
    }

    /**
     * Configures the given SmartRefreshLayout through its single-letter setters. It then builds a
     * new ClassicsHeader and ClassicsFooter from the same context and attaches both.
     */
    public static void setupRefreshLayout(Context context, SmartRefreshLayout refreshLayout) {
        //刷新布局的行为开关
        refreshLayout.a(true);
        refreshLayout.g(true);
        refreshLayout.h(false);
        refreshLayout.m(false);
        refreshLayout.c(true);
        refreshLayout.d(true);

        // ClassicsHeader.a is static, so the pull_down string written here is seen by every
        // ClassicsHeader in the process. It is assigned before the header below is constructed.
        ClassicsHeader.a = context.getResources().getString(R.string.pull_down);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.a(false);
        // The header is given the divider_drawable_no Drawable object, while the footer below is
        // given the same resource as an id.
        classicsHeader.b(ContextCompat.getDrawable(context, R.drawable.divider_drawable_no));
        classicsHeader.a(14.0F);
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.a(14.0F);
        classicsFooter.b(R.drawable.divider_drawable_no);
        // Header and footer are attached only after their own setup calls, so the layout receives
        // them already configured.
        refreshLayout.a(classicsHeader);
        refreshLayout.a(classicsFooter);
    }


    /**
     * Produces the recommend tab: banner, education headlines, one divider, then hot articles. The
     * banner needs only a non-null list, and the headline and hot-article sections need a
     * non-empty one. The divider is always added, so a RecommendData with no lists yields a single
     * divider cell.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> buildRecommendCells(Context context, RecommendData data) {
        LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> cells = new LinkedList<>();

        final BasicLayoutAdapter dividerAdapter = new BasicLayoutAdapter(R.layout.rectangle_diver);

        //顶部图片广告
        if (data.getBanners() != null) {
            // The banner is a single-row cell that wraps the whole RecommendData. Its bindItem
            // reads getBanners at bind time, so it shows whatever list the object holds when the
            // row binds.
            cells.add(new AbstractBindingAdapter<RecommendData>(data, new LinearLayoutHelper(),
                    R.layout.baner_head_v2) {

                @Override
                public void bindItem(ViewDataBinding holder, RecommendData data, int position) {
                    BannerHeadV2Binding topBannerViewBinding
                            = (BannerHeadV2Binding) holder;
                    // Height is fixed at a 16:9 ratio of the screen width. For example, 1080 px
                    // wide gives 1080 * 9 / 16 = 607 px after integer division.
                    topBannerViewBinding.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 16));
                    // The list is captured as final so the click listener indexes the same list
                    // the images were set from. A tap on page pos opens the article page for
                    // banners.get(pos) in JsWebActivity.
                    final List<Article> banners = data.getBanners();
                    // Auto-play is on with a 5000 ms delay, and start() is called last, after the
                    // loader, images and listener are set.
                    topBannerViewBinding.banner.setImageLoader(new BannerLoader())
                            .isAutoPlay(true)
                            .setDelayTime(5000)
                            .setImages(banners)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int pos) {
                                    Article banner = banners.get(pos);
                                    Intent intent = new Intent(context, JsWebActivity.class);
                                    intent.putExtra("intent_string_url", ApiClient
                                            .getArticleUrl(banner.getId()));
                                    intent.putExtra("intent_string_one", "");
                                    context.startActivity(intent);
                                }
                            }).start();
                }
            });
        }

        List<Article> headlines = data.getHeadlines();
        // The title row and its item list are added together or not at all, so a heading never
        // appears without rows.
        if (headlines != null && headlines.size() > 0) {

            //教育头条
            TitleAdapter titleAdapter = new TitleAdapter(context, "教育头条",
                    R.drawable.first_news_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListActivity.class);
                    intent.putExtra("intent_string_one", "教育头条");
                    intent.putExtra("intent_string_two", 0);
                    context.startActivity(intent);
                }
            });

            com.alibaba.android.vlayout.LayoutHelper linearHelper = new LinearLayoutHelper();
            // One houbao_list_item row per headline in a linear layout. The cast to
            // HoubaoListItemBinding in bindItem depends on that layout resource.
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Article>(headlines, linearHelper,
                    R.layout.houbao_list_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Article
                        article, int position) {
                    HoubaoListItemBinding houbaoListItem
                            = (HoubaoListItemBinding) holder;
                    // Layout params are reset on every bind: width match_parent and height
                    // wrap_content.
                    houbaoListItem.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The click count is concatenated with an empty string so a numeric value goes
                    // to setText(CharSequence) and not to setText(int), which takes a resource id.
                    houbaoListItem.nameText.setText(article.getAuthor());
                    houbaoListItem.titleText.setText(article.getTitle());
                    houbaoListItem.scanleText.setText(article.getClick() + "");
                    // The creation time is shown as month and day through
                    // DateUtils.formatMonthDay.
                    houbaoListItem.timeText
                            .setText(DateUtils.formatMonthDay(article.getCreateTime()));
                    ImageLoader.loadImage(context, article.getImageUrl(),
                            houbaoListItem.backgroundImage);
                    // The listener is set again on every bind, replacing the one left by the item
                    // this recycled view showed before. A tap therefore always opens the article
                    // currently bound.
                    houbaoListItem.getRoot().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity
                                    .class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getArticleUrl(article.getId()));
                            intent.putExtra("intent_string_one", "");
                            context.startActivity(intent);
                        }
                    });
                }
            };


            cells.add(titleAdapter);
            cells.add(itemAdapter);
        }


        // Added unconditionally, so the divider separates the two article sections even when one
        // of them is missing.
        cells.add(dividerAdapter);

        List<Article> hotArticles = data.getHotArticles();
        // Hot articles follow the same pattern as the headlines: a title whose click opens
        // ListActivity with index 1, then one row per article.
        if (hotArticles != null && hotArticles.size() > 0) {
            //热门文章
            TitleAdapter titleAdapter1 = new TitleAdapter(context, "热门文章",
                    R.drawable.first_news_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListActivity.class);
                    intent.putExtra("intent_string_one", "热门文章");
                    intent.putExtra("intent_string_two", 1);
                    context.startActivity(intent);

                }
            });


            com.alibaba.android.vlayout.LayoutHelper linearHelper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Article>(hotArticles, linearHelper,
                    R.layout.houbao_list_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Article
                        article, int position) {
                    HoubaoListItemBinding houbaoListItem
                            = (HoubaoListItemBinding) holder;
                    // Layout params are reset on each bind, as in the headline rows, so recycled
                    // rows stay full width with wrap-content height.
                    houbaoListItem.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    houbaoListItem.nameText.setText(article.getAuthor());
                    houbaoListItem.titleText.setText(article.getTitle());
                    houbaoListItem.scanleText.setText(article.getClick() + "");
                    houbaoListItem.timeText
                            .setText(DateUtils.formatMonthDay(article.getCreateTime()));
                    ImageLoader.loadImage(context, article.getImageUrl(),
                            houbaoListItem.backgroundImage);
                    // Opens the tapped article's page in JsWebActivity with an empty
                    // intent_string_one, the same extras the headline rows send.
                    houbaoListItem.getRoot().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity
                                    .class);
                            intent.putExtra("intent_string_url",
                                    ApiClient.getArticleUrl(article.getId()));
                            intent.putExtra("intent_string_one", "");
                            context.startActivity(intent);
                        }
                    });
                }
            };


            cells.add(titleAdapter1);
            cells.add(itemAdapter);
        }


        return cells;
    }



    /**
     * Builds the school-wiki tab: banner, school policies, divider, school introductions, divider,
     * exam papers. Each list section is skipped when null or empty. With every list empty, the
     * result is two divider cells, and both are the same BasicLayoutAdapter instance.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> buildSchoolBaikeCells(Context context, SchoolBaikeData data) {
        LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> cells = new LinkedList<>();

        final BasicLayoutAdapter dividerAdapter = new BasicLayoutAdapter(R.layout.rectangle_diver);

        //顶部图片广告
        if (data.getBanners() != null) {
            // Same single-row banner cell as in buildRecommendCells, bound to SchoolBaikeData and
            // reading its banners at bind time.
            cells.add(new AbstractBindingAdapter<SchoolBaikeData>(data, new LinearLayoutHelper(),
                    R.layout.baner_head_v2) {

                @Override
                public void bindItem(ViewDataBinding holder, SchoolBaikeData data, int position) {
                    BannerHeadV2Binding topBannerViewBinding
                            = (BannerHeadV2Binding) holder;
                    // 16:9 of the screen width, e.g. 1080 px gives 607 px.
                    topBannerViewBinding.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 16));
                    final List<Article> banners = data.getBanners();
                    topBannerViewBinding.banner.setImageLoader(new BannerLoader())
                            .isAutoPlay(true)
                            .setDelayTime(5000)
                            .setImages(banners)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int pos) {
                                    // A tap on page pos opens the article for banners.get(pos) in
                                    // JsWebActivity.
                                    Article banner = banners.get(pos);
                                    Intent intent = new Intent(context, JsWebActivity.class);
                                    intent.putExtra("intent_string_url", ApiClient
                                            .getArticleUrl(banner.getId()));
                                    intent.putExtra("intent_string_one", "");
                                    context.startActivity(intent);
                                }
                            }).start();
                }
            });
        }


        List<Article> schoolPolicys = data.getSchoolPolicys();
        // Policies are added as a title plus list only when the list has at least one entry.
        if (schoolPolicys != null && schoolPolicys.size() > 0) {

            //名校政策
            TitleAdapter titleAdapter = new TitleAdapter(context, "名校政策",
                    R.drawable.school_policy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListActivity.class);
                    intent.putExtra("intent_string_one", "名校政策");
                    // Index 2 selects the policy list in ListActivity, alongside the title text.
                    intent.putExtra("intent_string_two", 2);
                    context.startActivity(intent);
                }
            });

            com.alibaba.android.vlayout.LayoutHelper linearHelper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Article>(schoolPolicys, linearHelper,
                    R.layout.houbao_list_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Article
                        article, int position) {
                    HoubaoListItemBinding houbaoListItem
                            = (HoubaoListItemBinding) holder;
                    // Layout params are reset on every bind so recycled rows keep full width and
                    // wrap-content height.
                    houbaoListItem.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    houbaoListItem.nameText.setText(article.getAuthor());
                    houbaoListItem.titleText.setText(article.getTitle());
                    houbaoListItem.scanleText.setText(article.getClick() + "");
                    houbaoListItem.timeText
                            .setText(DateUtils.formatMonthDay(article.getCreateTime()));
                    ImageLoader.loadImage(context, article.getImageUrl(),
                            houbaoListItem.backgroundImage);
                    // Rebinding replaces the listener so the tap opens the current article.
                    houbaoListItem.getRoot().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity
                                    .class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getArticleUrl(article.getId()));
                            intent.putExtra("intent_string_one", "");
                            context.startActivity(intent);
                        }
                    });
                }
            };


            cells.add(titleAdapter);
            cells.add(itemAdapter);
        }


        // The first divider is always present, between policies and introductions.
        cells.add(dividerAdapter);

        List<Article> schoolInfos = data.getSchoolInfos();
        // The introduction section mirrors the policy section, with ListActivity index 3 and the
        // school_introduce icon.
        if (schoolInfos != null && schoolInfos.size() > 0) {
            //名校介绍
            TitleAdapter titleAdapter1 = new TitleAdapter(context, "名校介绍",
                    R.drawable.school_introduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListActivity.class);
                    intent.putExtra("intent_string_one", "名校介绍");
                    intent.putExtra("intent_string_two", 3);
                    context.startActivity(intent);
                }
            });

            com.alibaba.android.vlayout.LayoutHelper linearHelper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Article>(schoolInfos, linearHelper,
                    R.layout.houbao_list_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Article
                        article, int position) {
                    HoubaoListItemBinding houbaoListItem
                            = (HoubaoListItemBinding) holder;
                    houbaoListItem.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    houbaoListItem.nameText.setText(article.getAuthor());
                    houbaoListItem.titleText.setText(article.getTitle());
                    houbaoListItem.scanleText.setText(article.getClick() + "");
                    houbaoListItem.timeText
                            .setText(DateUtils.formatMonthDay(article.getCreateTime()));
                    ImageLoader.loadImage(context, article.getImageUrl(),
                            houbaoListItem.backgroundImage);
                    // The listener sends the same two extras as the other article rows, only set
                    // in the opposite order.
                    houbaoListItem.getRoot().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity
                                    .class);
                            intent.putExtra("intent_string_one", "");
                            intent.putExtra("intent_string_url",
                                    ApiClient.getArticleUrl(article.getId()));
                            context.startActivity(intent);
                        }
                    });
                }
            };


            cells.add(titleAdapter1);
            cells.add(itemAdapter);
        }

        // The second divider is always present, before the exam-paper section.
        cells.add(dividerAdapter);

        List<ExamPaper> examPapers = data.getExamPapers();
        // Exam papers use a different row layout, and their title's click opens SchoolDataActivity
        // with no extras instead of ListActivity.
        if (examPapers != null && examPapers.size() > 0) {
            //名校资料
            TitleAdapter titleAdapter1 = new TitleAdapter(context, "名校资料",
                    R.drawable.school_data, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SchoolDataActivity.class);
                    context.startActivity(intent);
                }
            });

            com.alibaba.android.vlayout.LayoutHelper linearHelper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<ExamPaper>(examPapers, linearHelper,
                    R.layout.school_data_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final ExamPaper paper, int position) {
                    SchoolDataItemBinding schoolDataItemBinding = (SchoolDataItemBinding) holder;
                    schoolDataItemBinding.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The download count is concatenated with an empty string so it is set as text
                    // and not passed as a resource id.
                    schoolDataItemBinding.tvDownload.setText(paper.getDownload() + "");
                    schoolDataItemBinding.tvTitle.setText(paper.getTitle());
                    // Subject and exam are joined with a hyphen, e.g. Math and Final show
                    // Math-Final. A null part prints as the text null.
                    schoolDataItemBinding.tvSubGrade.setText(paper.getSubject() + "-" + paper.getExam());

                    schoolDataItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // PreviewActivity receives the paper id under intent_string_one and
                            // its title under intent_string_two. This is the reverse of the
                            // ListActivity intents above, which put the title in
                            // intent_string_one.
                            Intent intent = new Intent(context, PreviewActivity.class);
                            intent.putExtra("intent_string_two", paper.getTitle());
                            intent.putExtra("intent_string_one", paper.getId());
                            context.startActivity(intent);
                        }
                    });
                }
            };


            cells.add(titleAdapter1);
            cells.add(itemAdapter);
        }


        return cells;
    }


    /**
     * Builds the HomeData home tab: banner, a five-column menu, a dashed divider, a divider, then
     * public courses, premium courses and recommendations. The two course sections each end with
     * the shared divider. The recommendation section adds one extra block when Constant.UUROLE is
     * zero or less.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> buildHomeCells(Context context, HomeData data) {
        LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> cells = new LinkedList<>();

        //顶部图片广告
        if (data.getBanners() != null) {
            // Single-row banner cell; only a null banner list skips it, so an empty list still
            // adds the row.
            cells.add(new AbstractBindingAdapter<HomeData>(data, new LinearLayoutHelper(), R.layout.baner_head_v2) {

                @Override
                public void bindItem(ViewDataBinding holder, HomeData data, int position) {
                    BannerHeadV2Binding topBannerViewBinding = (BannerHeadV2Binding) holder;
                    // 16:9 of the screen width, e.g. 1080 px wide gives 607 px.
                    topBannerViewBinding.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 16));
                    final List<Banner> banners = data.getBanners();
                    topBannerViewBinding.banner
                            .setImageLoader(new BannerLoader()).isAutoPlay(true)
                            .setDelayTime(5000)
                            .setImages(banners)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Banner banner = banners.get(position);
                                    // Targets are routed by URL suffix. The agency search page
                                    // opens FindOrganization, the teacher search page opens
                                    // FindFiterActivity with find_tag 0, and any other URL goes to
                                    // WebActivity after a login check.
                                    String url = banner.getTargetUrl();

                                    if (url.endsWith("search/agency.html")) {
                                        Intent intent = new Intent(context, FindOrganization.class);
                                        context.startActivity(intent);
                                    } else if (url.endsWith("search/teacher.html")) {
                                        Intent intent = new Intent(context, FindFiterActivity.class);
                                        intent.putExtra("find_tag", 0);
                                        context.startActivity(intent);
                                    } else {
                                        // A missing user_id sends the user to LoginActivity for a
                                        // result with LOGIN_REQ_CODE_ME and drops the tap, so the
                                        // banner must be tapped again after login. The cast needs
                                        // the context to be a BaseActivity.
                                        Object uid = PrefUtils.getValue(context, "user_id", "");
                                        if (TextUtils.isEmpty(String.valueOf(uid))) {
                                            ((BaseActivity) context).goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                                            return;
                                        }
                                        // Tracking parameters are joined with ? or & depending on
                                        // whether the URL already has a query. For example,
                                        // page?id=7 becomes page?id=7&from=app&device=android, and
                                        // page becomes page?from=app&device=android.
                                        if (url.contains("?")) {
                                            url = url + "&from=app";
                                            url = url + "&device=android";
                                        } else {
                                            url = url + "?from=app";
                                            url = url + "&device=android";
                                        }
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("intent_string_url", url);
                                        context.startActivity(intent);
                                    }
                                }
                            }).start();


                }
            });
        }

        // Five columns with auto-expand on. Entries come from buildMenuItems, which holds at most
        // five items, so they fit in one row.
        GridLayoutHelper gh = new GridLayoutHelper(5);
        gh.setAutoExpand(true);
        //菜单图标
        ListBindingAdapter ft
                = new ListBindingAdapter<ItemMenu>(buildMenuItems(context), gh,
                R.layout.find_type) {

            @Override
            public void bindItem(ViewDataBinding holder, final ItemMenu item, int position) {
                // Icon and text are set on every bind, so a recycled cell never shows another
                // entry's content.
                FindTypeBinding findType = (FindTypeBinding) holder;
                findType.ivIcon.setImageResource(item.getIcon());
                findType.tvText.setText(item.getText());
                findType.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps go straight to openMenuItem. Unlike the menu in buildHomeBeanCells,
                        // there is no clickLocked check and no login gate here.
                        openMenuItem(context, item);
                    }
                });
            }
        };
        cells.add(ft);

        // The dashed divider is always added right after the menu.
        cells.add(new BasicLayoutAdapter(R.layout.dashed_diver));

        //消息通知
        new AbstractBindingAdapter<HomeData>(data, new LinearLayoutHelper(), R.layout.headlins_layout) {

            @Override
            public void bindItem(ViewDataBinding holder, HomeData item, int position) {
            }
        };


        // One divider instance is appended here after the menu, and again at the end of each
        // course section below.
        final BasicLayoutAdapter dividerAdapter = new BasicLayoutAdapter(R.layout.rectangle_diver);
        cells.add(dividerAdapter);

        //公开课
        List<PublicCourse> publicCourses = data.getPublicCourses();
        // Public courses are shown only with at least one course, as title, two-column grid,
        // more-info row and divider.
        if (publicCourses != null && publicCourses.size() > 0) {

            TitleV2Adapter titleAdapter = new TitleV2Adapter("公开课",true);

            // Two columns, so courses are laid out in pairs; an odd count leaves the last row half
            // filled.
            GridLayoutHelper helper = new GridLayoutHelper(2);
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<PublicCourse>(publicCourses, helper,
                    R.layout.public_course_item_v2) {

                @Override
                public void bindItem(ViewDataBinding holder, final PublicCourse item, int position) {
                    PublicCourseItemV2Binding itemBinding = (PublicCourseItemV2Binding) holder;
                    // Both image views get height screenWidth / 3, e.g. 1080 / 3 = 360 px, so the
                    // clickable image and the background stay the same size.
                    itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                    itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                    ImageLoader.loadImage(context, item.getImageUrl(), itemBinding.ivBg);
                    itemBinding.tvTitle.setText(item.getTitle());
                    // The enroll count is concatenated with the 人报名 suffix into one string.
                    itemBinding.tvCount.setText(item.getEnrollCount() + "人报名");
                    // Status picks the badges. Status 1 and statuses 2 to 3 show a label plus the
                    // live start time, 4 a label and the live icon, 5 only a label, and 6 a label
                    // and the play icon. Each branch, including default, sets the visibility of
                    // tvTopLeft, tvBottomRight and ivStatus, so a recycled view never keeps badges
                    // from its previous course.
                    switch (item.getStatus()) {
                        case 1:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("预报名");
                            itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                            itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("待直播");
                            itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                            itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 4:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("直播中");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.VISIBLE);
                            itemBinding.ivStatus.setImageResource(R.drawable.live_icon);
                            break;
                        case 5:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("直播结束");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 6:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("视频课");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.VISIBLE);
                            itemBinding.ivStatus.setImageResource(R.drawable.video_play_normal);
                            break;
                        default:
                            itemBinding.tvTopLeft.setVisibility(View.GONE);
                            itemBinding.tvTopLeft.setVisibility(View.GONE);
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.GONE);
                    }
                    // Only ivClick takes the tap, which opens the course's open-class details page
                    // in JsWebActivity without the empty intent_string_one the article clicks
                    // send.
                    itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getOpenClassDetailsUrl(item.getId()));
                            context.startActivity(intent);
                        }
                    });

                }
            };

            // The more-info row opens PublicCourseActivity, with no extras.
            MoreInfoAdapter moreInfoAdapter = new MoreInfoAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PublicCourseActivity.class);
                    context.startActivity(intent);
                }
            });


            // Title, grid, more-info row and divider are appended together, so a course section is
            // either complete or absent.
            cells.add(titleAdapter);
            cells.add(itemAdapter);
            cells.add(moreInfoAdapter);
            cells.add(dividerAdapter);

        }

        List<PublicCourse> bestCourses = data.getBestCourses();
        // Premium courses reuse the public-course row layout in a two-column grid. The background
        // is loaded through ImageLoader.loadRoundedImage, and there is no status switch.
        if (bestCourses != null && bestCourses.size() > 0) {

            TitleV2Adapter titleAdapter = new TitleV2Adapter("精品课",true);

            GridLayoutHelper helper = new GridLayoutHelper(2);
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<PublicCourse>(bestCourses, helper,
                    R.layout.public_course_item_v2) {

                @Override
                public void bindItem(ViewDataBinding holder, final PublicCourse item, int position) {
                    PublicCourseItemV2Binding itemBinding = (PublicCourseItemV2Binding) holder;
                    itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                    itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                    ImageLoader.loadRoundedImage(context, item.getImageUrl(), itemBinding.ivBg);
                    itemBinding.tvTitle.setText(item.getTitle());
                    itemBinding.tvCount.setText("12/10-12/19");
                    itemBinding.tvPrice.setText("¥55/节");

                    itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getOpenClassDetailsUrl(item.getId()));
                            context.startActivity(intent);
                        }
                    });

                }
            };

            MoreInfoAdapter moreInfoAdapter = new MoreInfoAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This more-info row also opens PublicCourseActivity.
                    Intent intent = new Intent(context, PublicCourseActivity.class);
                    context.startActivity(intent);
                }
            });


            cells.add(titleAdapter);
            cells.add(itemAdapter);
            cells.add(moreInfoAdapter);
            cells.add(dividerAdapter);

        }


        //为您推荐
        List<Object> recommendCourses = data.getRecommendCourses();
        // Recommendations add a title and a two-column grid of recommend_course_item rows. Items
        // are plain Objects, and bindItem reads none of their fields.
        if (recommendCourses != null && recommendCourses.size() > 0) {


            TitleV2Adapter titleAdapter = new TitleV2Adapter("为您推荐",false);

            GridLayoutHelper helper = new GridLayoutHelper(2);
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Object>(recommendCourses, helper,
                    R.layout.recommend_course_item) {

                @Override
                public void bindItem(ViewDataBinding holder, Object item, int position) {
                    RecommendCourseItemBinding itemBinding = (RecommendCourseItemBinding) holder;
                    // Twenty dp is converted to pixels and subtracted before the 9:32 ratio. At
                    // width 1080 and density 3, padding is 60 and the height is (1080 - 60) * 9 /
                    // 32 = 286 px.
                    int padding = (int) (ScreenUtils.density * 20.0F);
                    itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.screenWidth - padding)
                            * 9 / 32));
                    itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.screenWidth - padding) * 9 / 32));
                }
            };


            cells.add(titleAdapter);
            cells.add(itemAdapter);

            // When Constant.UUROLE is zero or less, a student_custom_layout cell follows the
            // recommendations. Its bindItem sets nothing, so the layout shows as inflated.
            if (Constant.UUROLE <= 0) {
                cells.add(new AbstractBindingAdapter<HomeData>(data, new LinearLayoutHelper(),
                        R.layout.student_custom_layout) {

                    @Override
                    public void bindItem(ViewDataBinding holder, HomeData item, int position) {

                    }
                });
            }
        }


        return cells;
    }


    /**
     * Builds the HomeBean home screen in this order: banner, menu, optional headline marquee,
     * divider, public courses, teachers, agencies, activity tickets, cash coupons, then a final
     * divider. Sections are skipped when their list is null or empty, but homeBean itself must be
     * non-null. With nothing to show, the result is the menu followed by the same divider twice.
     * Outside the two ticket sections, each cell reports a fixed view type through
     * getItemViewType. Both TypedTitleHAdapter headings share type 11.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> buildHomeBeanCells(Context context, HomeBean homeBean, List<Article> articles, List<Ticket> activityTickets, List<Ticket> cashCoupons) {
        LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> cells = new LinkedList<>();

        //顶部图片广告
        if (homeBean.getBanners() != null) {
            cells.add(new AbstractBindingAdapter<HomeBean>(homeBean, new LinearLayoutHelper(), R.layout.baner_head_v2) {

                @Override
                public int getItemViewType(int position) {
                    return 1;
                }

                @Override
                public void bindItem(ViewDataBinding holder, HomeBean item, int position) {
                    BannerHeadV2Binding topBannerViewBinding = (BannerHeadV2Binding) holder;
                    // 16:9 of the screen width, e.g. 1080 px wide gives 607 px.
                    topBannerViewBinding.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 16));
                    final List<Banner> banners = item.getBanners();
                    topBannerViewBinding.banner
                            .setImageLoader(new BannerLoader()).isAutoPlay(true)
                            .setDelayTime(5000)
                            .setImages(banners)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Banner banner = banners.get(position);
                                    // Same routing as the HomeData banner. Agency or teacher
                                    // search suffixes open the native search screens, and any
                                    // other URL needs a stored user_id before it opens in
                                    // WebActivity with from and device parameters.
                                    String url = banner.getTargetUrl();

                                    if (url.endsWith("search/agency.html")) {
                                        Intent intent = new Intent(context, FindOrganization.class);
                                        context.startActivity(intent);
                                    } else if (url.endsWith("search/teacher.html")) {
                                        Intent intent = new Intent(context, FindFiterActivity.class);
                                        intent.putExtra("find_tag", 0);
                                        context.startActivity(intent);
                                    } else {
                                        // Without a user_id the tap starts LoginActivity for a
                                        // result and returns. The context must be a BaseActivity
                                        // for the cast.
                                        Object uid = PrefUtils.getValue(context, "user_id", "");
                                        if (TextUtils.isEmpty(String.valueOf(uid))) {
                                            ((BaseActivity) context).goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                                            return;
                                        }
                                        // Example: page?id=7 becomes
                                        // page?id=7&from=app&device=android, and page becomes
                                        // page?from=app&device=android.
                                        if (url.contains("?")) {
                                            url = url + "&from=app";
                                            url = url + "&device=android";
                                        } else {
                                            url = url + "?from=app";
                                            url = url + "&device=android";
                                        }
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("intent_string_url", url);
                                        context.startActivity(intent);
                                    }
                                }
                            }).start();


                }
            });
        }

        GridLayoutHelper gh;
        // Four columns when Constant.UUROLE is positive, otherwise five. MenuProvider.getHomeMenus
        // supplies the entries, so the column count and menu length together decide how the rows
        // fill.
        if (Constant.UUROLE > 0) {
            gh = new GridLayoutHelper(4);
        } else {
            gh = new GridLayoutHelper(5);
        }
        gh.setAutoExpand(true);
        //菜单图标
        ListBindingAdapter ft
                = new ListBindingAdapter<ItemMenu>(MenuProvider.getHomeMenus(context), gh,
                R.layout.find_type) {

            @Override
            public int getItemViewType(int position) {
                // Type 2 marks the menu grid cells.
                return 2;
            }

            @Override
            public void bindItem(ViewDataBinding holder, final ItemMenu item, final int position) {
                FindTypeBinding findType = (FindTypeBinding) holder;
                findType.ivIcon.setImageResource(item.getIcon());
                findType.tvText.setText(item.getText());
                findType.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the shared lock is set, taps are ignored before any login check or
                        // navigation.
                        if (clickLocked) {
                            return;
                        }
                        // Only the item third from the end is gated: with getItemCount 5 that is
                        // position 2, and with 4 it is position 1. The count is read at tap time,
                        // not at bind time.
                        if (position == (getItemCount() - 3)) {
                            // Without a user_id, a status dialog is shown. Its confirm button
                            // dismisses it and starts LoginActivity for a result with request code
                            // 52, and its cancel button only dismisses it. In both cases the
                            // original tap does nothing more.
                            Object uid = PrefUtils.getValue(context, "user_id", "");
                            if (TextUtils
                                    .isEmpty(String.valueOf(uid))) {
                                ((BaseActivity) context).showStatusDialog(1, "你还没有登录，马上登录！", true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((BaseActivity) context).dissMissStatusdialog();
                                        ((BaseActivity) context).goActivityForResult(
                                                LoginActivity.class,
                                                52);

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((BaseActivity) context).dissMissStatusdialog();
                                    }
                                });

                                return;
                            }
                            // When UUROLE is positive, a missing Constant.baseInfo ends the tap
                            // silently. A non-empty agencyId shows a toast and ends it too.
                            // Otherwise the gated item opens like the rest.
                            if (Constant.UUROLE > 0) {
                                if (Constant.baseInfo == null) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(Constant.baseInfo.agencyId)) {
                                    ((BaseActivity) context).showToast("你是机构旗下老师无法使用该功能");
                                    return;
                                }
                            }
                        }
                        // Every other entry, and the gated entry once its checks pass, is opened
                        // through openMenuItem.
                        openMenuItem(context, item);
                    }
                });
            }
        };
        cells.add(ft);

        // The dashed divider and the marquee appear only when at least one headline article was
        // passed in.
        if (articles != null && articles.size() > 0) {

            //消息通知
            BasicLayoutAdapter headlins
                    = new BasicLayoutAdapter(R.layout.dashed_diver) {
                @Override
                public int getItemViewType(int position) {
                    // Type 3 marks this dashed divider.
                    return 3;
                }
            };
            cells.add(headlins);

            // Titles are grouped two per marquee page, so 3 articles give [t0, t1] and [t2]. Five or
            // more articles are paired the same way in a loop.
            List<String[]> info = new ArrayList<>();
            int size = articles.size();
            if (size == 1) {
                info.add(new String[]{articles.get(0).getTitle()});
            } else if (size == 2) {
                info.add(new String[]{articles.get(0).getTitle(), articles.get(1).getTitle()});

            } else if (size == 3) {
                info.add(new String[]{articles.get(0).getTitle(), articles.get(1).getTitle()});
                info.add(new String[]{articles.get(2).getTitle()});

            } else if (size == 4) {

                info.add(new String[]{articles.get(0).getTitle(), articles.get(1).getTitle()});
                info.add(new String[]{articles.get(2).getTitle(), articles.get(3).getTitle()});
            } else {
                // i advances by two, and the ternary gives an odd last article a page of its own.
                // For example, five articles give [t0, t1], [t2, t3], [t4].
                for (int i = 0; i < size; i += 2) {
                    info.add(i + 1 < size
                            ? new String[]{articles.get(i).getTitle(), articles.get(i + 1).getTitle()}
                            : new String[]{articles.get(i).getTitle()});
                }
            }

            AbstractBindingAdapter headlins1
                    = new AbstractBindingAdapter<HomeBean>(homeBean, new LinearLayoutHelper(), R.layout.headlins_layout) {

                @Override
                public int getItemViewType(int position) {
                    // Type 4 marks the marquee cell.
                    return 4;
                }

                @Override
                public void bindItem(ViewDataBinding holder, HomeBean items, int position) {
                    HeadlinsLayoutBinding headlins = (HeadlinsLayoutBinding) holder;
                    headlins.getRoot().setLayoutParams(new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Flipping is stopped before the factory is replaced and restarted after it,
                    // so each bind restarts the marquee with the info pages. Any exception from
                    // stopFlipping is ignored so the rebind goes on.
                    try {
                        headlins.marqueeView.stopFlipping();
                    } catch (Exception e) {

                    }

                    // A new factory is built on every bind from the info list computed when the
                    // cells were built. Rebinding therefore shows the same titles.
                    com.gongwen.marqueen.MarqueeFactory<View, String[]> marqueeFactory = new ComplexViewMF(context);
                    marqueeFactory.setData(info);
                    marqueeFactory.setOnItemClickListener(new com.gongwen.marqueen.MarqueeFactory.OnItemClickListener<View, String[]>() {
                        @Override
                        public void a(com.gongwen.marqueen.MarqueeFactory.b_3<View, String[]> holder) {

                            // A tap on any page opens the headline list in ListActivity with index
                            // 0, not the tapped article. The holder argument is not read.
                            Intent intent = new Intent(context, ListActivity.class);
                            intent.putExtra("intent_string_one", "教育头条");
                            intent.putExtra("intent_string_two", 0);
                            context.startActivity(intent);

                        }
                    });
                    headlins.marqueeView.setMarqueeFactory(marqueeFactory);
                    headlins.marqueeView.startFlipping();

                }
            };
            cells.add(headlins1);
        }


        // Type 5 marks this divider. The same instance is appended after the menu, after each of
        // the public-course, teacher, agency and ticket sections, and once more at the end.
        final BasicLayoutAdapter dividerAdapter = new BasicLayoutAdapter(R.layout.rectangle_diver) {
            @Override
            public int getItemViewType(int position) {
                return 5;
            }
        };
        cells.add(dividerAdapter);

        //公开课
        List<PublicCourse> publicCourses = homeBean.getPubCourses();
        if (publicCourses != null && publicCourses.size() > 0) {

            TitleHAdapter titleAdapter = new TitleHAdapter("公开课") {
                @Override
                public int getItemViewType(int position) {
                    // Type 6 marks the public-course title.
                    return 6;
                }
            };

            GridLayoutHelper helper = new GridLayoutHelper(2);
            helper.setAutoExpand(false);
            // Eight dp of padding on every side, with half of that as the vertical and horizontal
            // gaps. The row height removes both side paddings and one gap before the 9:32 ratio.
            // At width 1080 and density 3, padding is 24 and the height is (1080 - 48 - 12) * 9 /
            // 32 = 286 px.
            int padding = (int) (8.0F * ScreenUtils.density);
            helper.setPadding(padding, padding, padding, padding);
            helper.setVGap(padding / 2);
            helper.setHGap(padding / 2);
            final int height = (ScreenUtils.screenWidth - 2 * padding - padding / 2) * 9 / 32;

            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<PublicCourse>(publicCourses, helper,
                    R.layout.public_course_item_v2) {

                @Override
                public int getItemViewType(int position) {
                    // Type 7 marks the public-course grid cells.
                    return 7;
                }

                @Override
                public void bindItem(ViewDataBinding holder, final PublicCourse item, int position) {
                    PublicCourseItemV2Binding itemBinding = (PublicCourseItemV2Binding) holder;

                    // height is computed once when the cells are built, so every course row gets
                    // the same value however often it rebinds.
                    itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    ImageLoader.loadImage(context, item.getImageUrl(), itemBinding.ivBg);
                    itemBinding.tvTitle.setText(item.getTitle());
                    itemBinding.tvCount.setText(item.getEnrollCount() + "人报名");
                    // Same status mapping as the HomeData public courses. Each branch sets all
                    // three badge visibilities, so recycled cells are fully reset.
                    switch (item.getStatus()) {
                        case 1:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("预报名");
                            itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                            itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("待直播");
                            itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                            itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 4:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("直播中");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.VISIBLE);
                            itemBinding.ivStatus.setImageResource(R.drawable.live_icon);
                            break;
                        case 5:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("直播结束");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.GONE);
                            break;
                        case 6:
                            itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                            itemBinding.tvTopLeft.setText("视频课");
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.VISIBLE);
                            itemBinding.ivStatus.setImageResource(R.drawable.video_play_normal);
                            break;
                        default:
                            itemBinding.tvTopLeft.setVisibility(View.GONE);
                            itemBinding.tvTopLeft.setVisibility(View.GONE);
                            itemBinding.tvBottomRight.setVisibility(View.GONE);
                            itemBinding.ivStatus.setVisibility(View.GONE);
                    }
                    // The tap opens the course's open-class details page in JsWebActivity. The
                    // listener is replaced on every bind.
                    itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getOpenClassDetailsUrl(item.getId()));
                            context.startActivity(intent);
                        }
                    });

                }
            };

            MoreInfoAdapter moreInfoAdapter = new MoreInfoAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PublicCourseActivity.class);
                    context.startActivity(intent);
                }
            }) {
                @Override
                public int getItemViewType(int position) {
                    // Type 8 marks the public-course more-info row.
                    return 8;
                }
            };


            // The four public-course cells are appended together, ending with the shared divider.
            cells.add(titleAdapter);
            cells.add(itemAdapter);
            cells.add(moreInfoAdapter);
            cells.add(dividerAdapter);

        }


        //推荐老师: 标题、老师列表、"更多"进入找老师
        List<HomeFindTeacherDto> teachers = homeBean.getTeacherList();
        // The teacher section adds cells of type 11 (title), 14 (rows) and 10 (more-info), then
        // the shared divider.
        if (teachers != null && teachers.size() > 0) {
            cells.add(new TypedTitleHAdapter("推荐老师"));
            cells.add(new ListBindingAdapter<HomeFindTeacherDto>(teachers, new LinearLayoutHelper(),
                    R.layout.home_recommend_t_item) {

                @Override
                public int getItemViewType(int position) {
                    return 14;
                }

                @Override
                public void bindItem(ViewDataBinding holder, final HomeFindTeacherDto item, int position) {
                    HomeRecommendTItemBinding itemBinding = (HomeRecommendTItemBinding) holder;
                    itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ImageLoader.loadSmallCircleImage(context, item.getAvatar(), itemBinding.ivHead);
                    itemBinding.tvName.setText(item.getRealName());
                    // Grade scope and subject pass through StringUtils.nullToEmpty and are joined
                    // by a space.
                    itemBinding.tvSubGrade.setText(StringUtils.nullToEmpty(item.getGradeScope()) + " " + StringUtils.nullToEmpty(item.getTeacherSubjectName()));
                    itemBinding.tvScore.setText(item.getScore() + "分");
                    // Fans and course hours are concatenated into one line, e.g. 120 fans and 30
                    // hours give 120粉丝 | 30课时.
                    itemBinding.tvDetail.setText(item.getCountFans() + "粉丝 | " + item.getCourseTotalNum() + "课时");
                    // Only llContent is clickable. It opens TeacherDetail with the teacher id
                    // under intent_string_one.
                    itemBinding.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TeacherDetail.class);
                            intent.putExtra("intent_string_one", item.getTeacherId());
                            context.startActivity(intent);
                        }
                    });
                }
            });
            // The more-info row always opens FindFiterActivity with find_tag 0, whatever
            // Constant.UUROLE is. openMenuItem, by contrast, switches to find_tag 1 for positive
            // roles.
            cells.add(new TypedMoreInfoAdapter(new FindFiterClickListener(context)));
            cells.add(dividerAdapter);
        }

        //附近机构
        List<Agency> agencies = homeBean.getAgencyList();
        // The agency section uses a type 11 title, type 12 rows and a type 13 more-info row that
        // opens FindOrganization, then the shared divider.
        if (agencies != null && agencies.size() > 0) {
            cells.add(new TypedTitleHAdapter("附近机构"));
            cells.add(new TypedAgencyAdapter(agencies, new LinearLayoutHelper(), R.layout.home_near_agency_item, context));
            cells.add(new OrganizationMoreInfoAdapter(new FindOrganizationClickListener(context)));
            cells.add(dividerAdapter);
        }

        //精选活动券
        if (activityTickets != null && activityTickets.size() > 0) {

            TitleHAdapter titleAdapter = new TitleHAdapter("精选活动券");

            com.alibaba.android.vlayout.LayoutHelper helper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Ticket>(activityTickets, helper,
                    R.layout.ticket_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Ticket item, int position) {
                    TicketItemBinding itemBinding = (TicketItemBinding) holder;
                    ImageLoader.loadImage(context, item.getCoverImage(), itemBinding.ivBg);
                    itemBinding.tvTitle.setText(item.getTitle());
                    itemBinding.tvAgency.setText(item.getAgencyName());
                    // Start and end dates are each formatted as MM月dd日 and joined by a double
                    // hyphen.
                    itemBinding.tvDate.setText(DateUtils.formatWithPattern(item.getEffectStartDate(), "MM月dd日") + "--" + DateUtils.formatWithPattern(item.getEffectEndDate(), "MM月dd日"));
                    // City and district are concatenated with no separator, and getAddress() must
                    // return non-null or the bind throws.
                    itemBinding.tvLocation.setText(item.getAddress().getCity() + item.getAddress().getDistrict());
                    String string = "¥" + item.getPrice();
                    SpannableString spannableString = new SpannableString(string);
                    // The span covers from index 1 to the end, so only the digits get the 48 px
                    // absolute size and the leading ¥ keeps the view's size. For example, price 99
                    // gives ¥99 with 99 enlarged.
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(48);
                    spannableString.setSpan(sizeSpan, 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemBinding.tvPrice.setText(spannableString);
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap opens the activity detail page for this ticket in
                            // JsWebActivity, with empty intent_string_one and intent_string_four
                            // extras.
                            Intent intent = new Intent(context, JsWebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getActivityDetailUrl(item.getId()));
                            intent.putExtra("intent_string_one", "");
                            intent.putExtra("intent_string_four", "");
                            context.startActivity(intent);
                        }
                    });

                }
            };

            // The more-info row opens the activity list page in JsWebActivity.
            MoreInfoAdapter moreInfoAdapter = new MoreInfoAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JsWebActivity.class);
                    intent.putExtra("intent_string_one", "");
                    intent.putExtra("intent_string_url", ApiClient.getActivityListUrl());
                    context.startActivity(intent);
                }
            });


            cells.add(titleAdapter);
            cells.add(itemAdapter);
            cells.add(moreInfoAdapter);
            cells.add(dividerAdapter);

        }


        //精选代金券
        if (cashCoupons != null && cashCoupons.size() > 0) {

            TitleHAdapter titleAdapter = new TitleHAdapter("精选代金券");

            com.alibaba.android.vlayout.LayoutHelper helper = new LinearLayoutHelper();
            ListBindingAdapter itemAdapter
                    = new ListBindingAdapter<Ticket>(cashCoupons, helper,
                    R.layout.ticket_item) {

                @Override
                public void bindItem(ViewDataBinding holder, final Ticket item, int position) {
                    TicketItemBinding itemBinding = (TicketItemBinding) holder;
                    ImageLoader.loadImage(context, item.getCoverImage(), itemBinding.ivBg);
                    itemBinding.tvAgency.setText(item.getAgencyName());
                    itemBinding.tvTitle.setText(item.getTitle());
                    itemBinding.tvDate.setText(DateUtils.formatWithPattern(item.getEffectStartDate(), "MM月dd日") + "--" + DateUtils.formatWithPattern(item.getEffectEndDate(), "MM月dd日"));
                    itemBinding.tvLocation.setText(item.getAddress().getCity() + item.getAddress().getDistrict());
                    String string = "¥" + item.getPrice();
                    SpannableString spannableString = new SpannableString(string);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(48);
                    // As above, the ¥ sign is left out of the 48 px span and only the digits are
                    // enlarged.
                    spannableString.setSpan(sizeSpan, 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemBinding.tvPriceCashcoupon.setText(spannableString);

                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JsWebActivity.class);
                            intent.putExtra("intent_string_url", ApiClient
                                    .getCashCouponDetailUrl(item.getId()));
                            intent.putExtra("intent_string_one", "");
                            intent.putExtra("intent_string_four", "");

                            context.startActivity(intent);
                        }
                    });


                }
            };

            MoreInfoAdapter moreInfoAdapter = new MoreInfoAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JsWebActivity.class);
                    intent.putExtra("intent_string_one", "");
                    intent.putExtra("intent_string_url", ApiClient.getCashCouponListUrl());
                    context.startActivity(intent);
                }
            });


            cells.add(titleAdapter);
            cells.add(itemAdapter);
            cells.add(moreInfoAdapter);
            cells.add(dividerAdapter);

        }

        // Appended unconditionally. When the last section present already ended with the divider,
        // the same instance appears twice in a row.
        cells.add(dividerAdapter);

        return cells;
    }

    /**
     * Pairs the menu titles, class names and a fixed five-icon array by index. menu_titles_v2 must
     * have at most five entries, and home_class_v2 at least as many as the titles, or an index
     * runs past an array and throws ArrayIndexOutOfBoundsException.
     */
    private static List<ItemMenu> buildMenuItems(Context context) {
        List<ItemMenu> items = new ArrayList<>();
        String[] menu = context.getResources().getStringArray(R.array.menu_titles_v2);
        String[] className = context.getResources().getStringArray(R.array.home_class_v2);
        int[] icons = new int[]{R.drawable.find_course, R.drawable.find_teacher, R.drawable
                .find_agency, R.drawable.school_wiki, R.drawable.video_share};
        for (int i = 0; i < menu.length; i++) {
            ItemMenu item = new ItemMenu();
            item.setText(menu[i]);
            item.setIcon(icons[i]);
            item.setClassName(className[i]);
            items.add(item);
        }
        return items;
    }


    /**
     * Creates a two-column public-course grid for callers outside the build methods. It uses 8 dp
     * of padding on all sides and 8 dp gaps, with auto-expand off.
     */
    public static ListBindingAdapter<PublicCourse> createPublicCourseAdapter(final Context context, List<PublicCourse> data) {

        GridLayoutHelper helper = new GridLayoutHelper(2);
        int padding = (int) (ScreenUtils.density * 8.0F);
        helper.setPadding(padding, padding, padding, padding);
        helper.setAutoExpand(false);
        helper.setHGap(padding);
        helper.setVGap(padding);

        return new ListBindingAdapter<PublicCourse>(data, helper,
                R.layout.public_course_item) {

            @Override
            public void bindItem(ViewDataBinding holder, final PublicCourse item, int position) {
                PublicCourseItemBinding itemBinding = (PublicCourseItemBinding) holder;
                // Unlike the home grids, the height ignores padding and gaps: screenWidth * 9 /
                // 32, e.g. 1080 px gives 303 px.
                itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 32));
                itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 32));
                ImageLoader.loadImage(context, item.getImageUrl(), itemBinding.ivBg);
                itemBinding.tvTitle.setText(item.getTitle());
                itemBinding.tvCount.setText(item.getEnrollCount() + "人报名");
                // Same status-to-badge mapping as the home grids. Each branch sets all three badge
                // visibilities.
                switch (item.getStatus()) {
                    case 1:
                        itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                        itemBinding.tvTopLeft.setText("预报名");
                        itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                        itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                        itemBinding.ivStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                        itemBinding.tvTopLeft.setText("待直播");
                        itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                        itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                        itemBinding.ivStatus.setVisibility(View.GONE);
                        break;
                    case 4:
                        itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                        itemBinding.tvTopLeft.setText("直播中");
                        itemBinding.tvBottomRight.setVisibility(View.GONE);
                        itemBinding.ivStatus.setVisibility(View.VISIBLE);
                        itemBinding.ivStatus.setImageResource(R.drawable.live_icon);
                        break;
                    case 5:
                        itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                        itemBinding.tvTopLeft.setText("直播结束");
                        itemBinding.tvBottomRight.setVisibility(View.GONE);
                        itemBinding.ivStatus.setVisibility(View.GONE);
                        break;
                    case 6:
                        itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                        itemBinding.tvTopLeft.setText("视频课");
                        itemBinding.tvBottomRight.setVisibility(View.GONE);
                        itemBinding.ivStatus.setVisibility(View.VISIBLE);
                        itemBinding.ivStatus.setImageResource(R.drawable.video_play_normal);
                        break;
                    default:
                        itemBinding.tvTopLeft.setVisibility(View.GONE);
                        itemBinding.tvTopLeft.setVisibility(View.GONE);
                        itemBinding.tvBottomRight.setVisibility(View.GONE);
                        itemBinding.ivStatus.setVisibility(View.GONE);
                }
                // Taps on ivClick open the course's open-class details page in JsWebActivity.
                itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, JsWebActivity.class);
                        intent.putExtra("intent_string_url", ApiClient
                                .getOpenClassDetailsUrl(item.getId()));
                        context.startActivity(intent);
                    }
                });

            }
        };
    }

    /**
     * Opens a menu entry: "baike" and "videoshare" go through the activity's handler, any other
     * class name starts that activity.
     */
    private static void openMenuItem(Context context, ItemMenu item) {
        // An empty class name makes the tap do nothing.
        if (!TextUtils.isEmpty(item.getClassName())) {
            if (item.getClassName().equalsIgnoreCase("baike")) {
                ((BaseActivity) context).mhandler.sendEmptyMessage(Constant.GO_TO_BAIKE);
            } else if (item.getClassName().equalsIgnoreCase("videoshare")) {
                ((BaseActivity) context).mhandler.sendEmptyMessage(Constant.GO_TO_VIDEOSHARE);
            } else {
                // setClassName(Context, String) resolves the name against this app's package. The
                // name must therefore be a full class name of an activity declared in the app, or
                // startActivity throws.
                Intent intent = new Intent();
                intent.setClassName(context, item.getClassName());
                // Every activity started this way gets find_tag 1 when Constant.UUROLE is positive
                // and 0 otherwise.
                if (Constant.UUROLE > 0) {
                    intent.putExtra("find_tag", 1);
                } else {
                    intent.putExtra("find_tag", 0);
                }
                context.startActivity(intent);
            }
        }
    }
}
