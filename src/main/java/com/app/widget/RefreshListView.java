/*
 * A ListView with a pull-down header that starts a refresh. The constructor inflates and measures
 * the header, then hides it with a negative top padding equal to its height. onScroll records
 * whether the list is at its top, and onTouchEvent turns downward drags from there into header
 * padding and changes among the pull, release, refreshing and done states. updateHeaderState
 * redraws the header for the current state. fireRefresh calls the registered OnRefreshListener
 * when the finger lifts in the release state, and the owner must then call onRefreshComplete to
 * hide the header and accept new pulls.
 */
package com.app.widget;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.ay.R;

import java.util.Date;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	// refresh state constant
	private final static int RELEASE_TO_REFRESH = 0; // 松开列表更新状态
	private final static int PULL_TO_REFRESH = 1; // 下拉列表更新状态
	private final static int REFRESHING = 2; // 刷新 加载 更新状态
	private final static int REFRESH_DONE = 3; // 结束更新状态
	private final static int LOADED_DONE = 4; // 结束加载状态

	private TextView tipsTextView;// 更新提示文字
	private TextView lastUpdatedTextView; // 更新日期文字
	private ImageView arrowImageView; // 箭头标记

	private RotateAnimation pullUpAnimation;
	private RotateAnimation releaseAnimation;

	private ProgressBar progressBar; // 更新进度条

	private LinearLayout headerLayout; // 头部布局
	private LayoutInflater inflater; // 布局扩展接口

	private int headerWidth; // 头部宽度
	/**
	 * Measured once in initView; both the hidden padding and the release threshold in onTouchEvent
	 * depend on it.
	 */
	private int headerHeight; // 头部高度
	private int state; // 列表状态
	/**
	 * Set when moving from pull to release, so that coming back to pull plays the reverse arrow
	 * animation once.
	 */
	private boolean isBack; // 擦开列表更新状态 是否返回
	/**
	 * Y of the touch where tracking began; the pull distance is the current Y minus this value.
	 */
	private int startY;
	private int firstVisibleItem; // 第一个可视 item id
	private boolean isTracking; // wheather the list_widget is in pull down
								// refresh mode
	private boolean echoTouch; // 是否触摸事件
	private boolean isRefreshable; // 是否可以重新加载列表
	private OnRefreshListener onRefreshListener; // 列表更新监听接口
	/**
	 * Fed only from onInterceptTouchEvent, to decide whether a scroll is mostly vertical.
	 */
	private android.view.GestureDetector gestureDetector = new GestureDetector(
			new ScrollDirectionListener(this));

	public RefreshListView(Context context) {
		super(context);
		initView(context);

	}

	/**
	 * Order matters here. The header has to be measured before its height can be used for the
	 * negative padding. It is also added before any other header, so it always sits at position 0,
	 * which is what the firstVisibleItem == 0 checks in onTouchEvent rely on.
	 */
	private void initView(Context context) {
		// 设置背景色
		this.setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(R.layout.head, null);
		arrowImageView = (ImageView) headerLayout
				.findViewById(R.id.head_arrowImageView);// 图标
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headerLayout
				.findViewById(R.id.head_progressBar);// 进度条
		tipsTextView = (TextView) headerLayout
				.findViewById(R.id.head_tipsTextView); // 提示文字
		lastUpdatedTextView = (TextView) headerLayout
				.findViewById(R.id.head_lastUpdatedTextView); // 更新日期

		// 设置header的size
		measureView(headerLayout);
		headerHeight = headerLayout.getMeasuredHeight();
		headerWidth = headerLayout.getMeasuredWidth();
		// 初始状态隐藏header
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		// 刷新heade
		headerLayout.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// Added with no data object and as not selectable, so taps on the header row are not item
		// selections.
		addHeaderView(headerLayout, null, false);
		setOnScrollListener(this); // 实现OnScrollListener接口

		// When the pull passes the threshold, the arrow flips to -180 degrees over 250 ms around
		// its centre; setFillAfter keeps it flipped after the animation ends.
		pullUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		pullUpAnimation.setInterpolator(new LinearInterpolator());
		pullUpAnimation.setDuration(250);
		pullUpAnimation.setFillAfter(true);

		// The reverse flip, back to 0 degrees over 200 ms, used when a pull drops back below the
		// threshold.
		releaseAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		releaseAnimation.setInterpolator(new LinearInterpolator());
		releaseAnimation.setDuration(200);
		releaseAnimation.setFillAfter(true);

		state = REFRESH_DONE;
		// Pulling stays disabled until setonRefreshListener is called.
		isRefreshable = false;
	}

	// 测量视图尺寸
	private void measureView(View child) {
		// The header has no parent yet, so it is measured here by hand. A view inflated with a
		// null root has no layout parameters, so a fill-width, wrap-height default is used. The
		// width spec comes from a zero, unspecified parent spec, which leaves the width
		// unconstrained. A positive layout height is taken exactly; otherwise the height is
		// unspecified and the header gets its natural height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	// 更新状态
	private void updateHeaderState() {
		// REFRESHING shows the whole header with zero padding and a spinner, and REFRESH_DONE
		// hides it again with -headerHeight padding and resets the arrow image. The two pull
		// states leave the padding to onTouchEvent, which sets it on every move.
		switch (state) {
		case RELEASE_TO_REFRESH: // 当前状态，松开更新
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(pullUpAnimation);

			tipsTextView.setText("松开刷新");
			Log.v("listview", "当前状态，松开刷新");
			break;

		case PULL_TO_REFRESH:

			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);

			// Coming back from release, fillAfter has left the arrow flipped, so the reverse
			// animation turns it down again; clearing isBack makes it play only once.
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(releaseAnimation);

				tipsTextView.setText("下拉刷新");
			} else {
				tipsTextView.setText("下拉刷新");
			}

			Log.v("listview", "当前状态，下拉刷新");
			break;

		case REFRESHING:
			headerLayout.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v("listview", "当前状态,正在刷新...");
			break;
		case REFRESH_DONE:
			headerLayout.setPadding(0, headerHeight * (-1), 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.z_arrow_down);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v("listview", "当前状态，done");

			break;
		}
	}

	// 刷新
	private void fireRefresh() {
		// With no listener, entering REFRESHING still opens the header with its spinner, and it
		// stays open until onRefreshComplete is called.
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		}
	}

	// 刷新完成
	public void onRefreshComplete() {
		// Must be called after each refresh, on the UI thread because it changes views. While the
		// state is REFRESHING, onTouchEvent ignores moves and releases, so pulls do nothing until
		// this resets the state.
		state = REFRESH_DONE;
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();

	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {

		// Intercepts only when echoTouch is off, ListView itself would intercept, and the gesture
		// detector reports a mostly vertical scroll. The && chain stops at the first false test,
		// so the detector only sees events that pass the first two.
		return !echoTouch && super.onInterceptTouchEvent(event) && gestureDetector
				.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int first, int total, int count) {
		// Only the first visible position is kept; 0 means the pull-down header row is at the top,
		// which is the condition for starting a pull.
		firstVisibleItem = first;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int status) {
	}

	// 触摸处理
	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
		// Without a refresh listener the gesture handling is skipped and the event goes straight
		// to ListView.
		if (isRefreshable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts only when the list is at its top; a press lower in the list
				// leaves the pull gesture inactive.
				if (firstVisibleItem == 0 && !isTracking) {
					isTracking = true;
					startY = (int) event.getY();
					Log.v("listview", "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting the finger in PULL_TO_REFRESH, below the threshold, only hides the
				// header. Lifting it in RELEASE_TO_REFRESH opens the header fully and calls the
				// listener. The first if sets REFRESH_DONE, so at most one of the two runs.
				if (state != REFRESHING && state != LOADED_DONE) {
					if (state == PULL_TO_REFRESH) {
						state = REFRESH_DONE;
						updateHeaderState();
						Log.v("listview", "由下拉刷新状态，到done状态");
					}
					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeaderState();
						fireRefresh();
						Log.v("listview", "由松开刷新状态，到done状态");
					}
				}

				// Tracking always ends when the finger lifts, so the next gesture measures from a
				// new start point.
				isTracking = false;
				isBack = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				// If the list reached its top during the gesture, tracking starts at this move
				// instead of at ACTION_DOWN.
				if (!isTracking && firstVisibleItem == 0) {
					Log.v("listview", "在move时候记录下位置");
					isTracking = true;
					startY = tempY;
				}

				// The pull distance is divided by 3, so the header moves at a third of the
				// finger's speed. Example with headerHeight 60: a 90 px drag gives 30, stays in
				// pull and sets top padding -30, showing half the header. A 180 px drag gives 60,
				// reaches release and sets padding 0. A 240 px drag gives padding 20, leaving
				// space above the header. Because of integer division, 179 px gives 59 and stays
				// in pull.
				if (state != REFRESHING && isTracking && state != LOADED_DONE) {

					// These are separate ifs, not else-ifs, so a single move event can change
					// state and then apply the new state's padding further down.
					if (state == RELEASE_TO_REFRESH) {
						// Holds the list at its top while the header is being dragged.
						setSelection(0);
						if (((tempY - startY) / 3 < headerHeight)
								&& (tempY - startY) > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderState();
							Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
						} else if (tempY - startY <= 0) {
							state = REFRESH_DONE;
							updateHeaderState();
							Log.v("listview", "由松开刷新状态转变到done状态");
						}
					}
					if (state == PULL_TO_REFRESH) {
						setSelection(0);
						if ((tempY - startY) / 3 >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							isBack = true;
							updateHeaderState();
							Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
						} else if (tempY - startY <= 0) {
							state = REFRESH_DONE;
							updateHeaderState();
							Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// The first downward move from rest enters pull mode; a drag that starts
					// upward leaves the state at done.
					if (state == REFRESH_DONE && (tempY - startY) > 0) {
						state = PULL_TO_REFRESH;
						updateHeaderState();
					}
					if (state == PULL_TO_REFRESH) {
						headerLayout
								.setPadding(
										0,
										-1
												* headerHeight
												+ ((tempY - startY) / 3), 0, 0);
					}
					if (state == RELEASE_TO_REFRESH) {
						headerLayout.setPadding(0, ((tempY - startY) / 3)
								- headerHeight, 0, 0);
					}
				}
				break;
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * This overloads ListView.setAdapter rather than overriding it. Only calls whose argument is
	 * typed as BaseAdapter stamp the last-updated time; calls through a ListAdapter reference go
	 * straight to ListView.
	 */
	public void setAdapter(BaseAdapter adapter) {
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	public void setEchoTouch(boolean echo) {
		echoTouch = echo;
	}

	/**
	 * This also turns pulling on. Passing null still turns it on, and fireRefresh then does
	 * nothing.
	 */
	public void setonRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
		isRefreshable = true;
	}
}
