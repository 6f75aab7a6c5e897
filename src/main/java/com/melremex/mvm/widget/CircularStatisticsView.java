/*
 * Draws a donut chart: a grey disc, one coloured wedge per non-zero value, labels with leader
 * lines, then a white inner disc that hollows out the centre. setPercentage supplies three
 * index-aligned lists (label, raw value, colour) and schedules a redraw, and onDraw turns the
 * values into shares of 360 degrees. Sectors go clockwise from the 3 o'clock position;
 * getSectorClip fills each wedge using the shared mEndAngle that onDraw has just advanced.
 * drawText places each label by screen quadrant and keeps one last-y field per quadrant to push
 * overlapping labels apart; onDraw resets those fields on each pass.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melremex.mvm.utils.FormatStr;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircularStatisticsView extends View {

	private float centerY;
	private float centerX;
	private Paint mPaint;
	private int mRingColor = Color.parseColor("#bfbfbf");
	/**
	 * Static, so it is shared by all instances; onDraw sets it to 0 before each pass.
	 */
	private static float mStartAngle = 90f;
	private float mEndAngle = 0f;
	private float mSweepAngle = 0f;
	private float mOuterRadius;
	private float mInnerRadius;
	private float mCircleWidth = 0.0f;
	private float mDotRadius = 6.0f;
	private float mTextSize = 23.0f;
	/**
	 * Last label y per quadrant: 1 upper-right, 2 lower-right, 3 lower-left, 4 upper-left. A value
	 * of 0 means no label has been placed in that quadrant yet.
	 */
	private float mLastOffsetY1;
	private float mLastOffsetY2;
	private float mLastOffsetY3;
	private float mLastOffsetY4;
	private List<Float> sectors = new ArrayList<Float>();
	private List<Integer> colors = new ArrayList<Integer>();
	private List<String> mDescribe = new ArrayList<String>();


	private Paint mTextPaint;

	private List<Float> mSectors = new ArrayList<Float>();

	private float mOffset1X = 20.0f;
	private Path mPath;

	private float mOffset2X = 150.0f;
	private float mPointOffset = 10.0f;
	private float offset = 3.0f;

	private float mT_L_T = 7.0f;
	private float mLine_po = 20.0f;


	public CircularStatisticsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CircularStatisticsView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);

		mTextPaint = new Paint();
		mTextPaint.setStrokeWidth(2);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(mTextSize);
		mPath = new Path();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected void onDraw(Canvas canvas) {
		// Rebuilt each pass, so fractions from an earlier data set are never reused.
		mSectors = new ArrayList<Float>();
		mStartAngle = 0f;
		mEndAngle = 0f;

		centerX = getWidth() / 2f;
		centerY = getHeight() / 2f;

		// The outer radius is a quarter of the smaller side, leaving room for the labels; e.g.
		// 400x300 gives centerY 150 and a radius of 75.
		if (centerX < centerY) {
			mOuterRadius = centerX / 2;
		} else {
			mOuterRadius = centerY / 2;
		}

		// A ring width that is unset or wider than the radius falls back to half the radius: 75
		// gives an inner radius of 37.5, while a width of 20 gives 55.
		if (mCircleWidth <= 0 || (mCircleWidth > mOuterRadius)) {
			mInnerRadius = mOuterRadius / 2;
		} else {
			mInnerRadius = mOuterRadius - mCircleWidth;
		}

		// The full grey disc comes first so that it shows through wherever no wedge is drawn.
		mPaint.setColor(mRingColor);
		mPath.addCircle(centerX, centerY, mOuterRadius, Path.Direction.CCW);
		mPath.close();
		canvas.drawPath(mPath, mPaint);
		mPath.reset();

		if (sectors.size() == 0)
			;
		else {

			float sums = 0f;
			// Values become fractions of their total, e.g. [1, 3] gives 0.25 and 0.75, which
			// become sweeps of 90 and 270 degrees. An all-zero total gives zero for every entry.
			for (int i = 0; i < sectors.size(); i++) {
				sums += sectors.get(i);
			}
			for (int i = 0; i < sectors.size(); i++) {
				mSectors.add(sums == 0f ? 0f : sectors.get(i) / sums);
			}

			mLastOffsetY1 = 0f;
			mLastOffsetY2 = 0f;
			mLastOffsetY3 = 0f;
			mLastOffsetY4 = 0f;

			// Iterates over colors but indexes mSectors and mDescribe with the same i, so the
			// three lists must line up. Colours are read at i % 5, so entries past the fifth
			// repeat the first five.
			for (int i = 0; i < colors.size(); i++) {

				// Zero shares get neither a wedge nor a label.
				if (0f != mSectors.get(i)) {
					mSweepAngle = (360f * mSectors.get(i));
					mEndAngle += mSweepAngle;
					if (i == 0) {
						getSectorClip(canvas, mStartAngle, colors.get(i % 5));
					} else {
						getSectorClip(canvas, mEndAngle - mSweepAngle,
								colors.get(i % 5));
					}
					mPath.reset();
					float mTExtAngleX1;
					float mTExtAngleY1;
					// The label anchor is the point on the outer edge at the middle of the wedge;
					// e.g. a 90-degree first sector anchors at 45 degrees, down and to the right
					// of centre.
					if (i > 0) {
						mTExtAngleX1 = (float) (centerX + mOuterRadius
								* Math.cos(((mEndAngle - mSweepAngle)
										+ mSweepAngle / 2f)
										* Math.PI / 180));
						mTExtAngleY1 = (float) (centerY + mOuterRadius
								* Math.sin(((mEndAngle - mSweepAngle)
										+ mSweepAngle / 2f)
										* Math.PI / 180));
					} else {
						mTExtAngleX1 = (float) (centerX + mOuterRadius
								* Math.cos(mSweepAngle / 2f * Math.PI / 180));
						mTExtAngleY1 = (float) (centerY + mOuterRadius
								* Math.sin(mSweepAngle / 2f * Math.PI / 180));
					}



					mTextPaint.setColor(colors.get(i % 5));
					drawText(canvas, mDescribe.get(i),
							getPer(mSweepAngle, 360f), mTExtAngleX1,
							mTExtAngleY1, mTextPaint);
				}
			}

		}

		// The white disc is drawn last so it covers the inner part of every wedge and forms the
		// ring.
		mPaint.setColor(Color.WHITE);
		mPath.addCircle(centerX, centerY, mInnerRadius, Path.Direction.CCW);
		mPath.close();
		canvas.drawPath(mPath, mPaint);



		// With no data, a fixed placeholder string is centred in the hole; the +15 roughly centres
		// 30px text vertically.
		if (sectors.size() == 0) {
			mPaint.setColor(Color.parseColor("#333333"));
			mPaint.setTextSize(30);
			float podu = mPaint.measureText("暂无数据");
			canvas.drawText("暂无数据", centerX - podu / 2, centerY + 15, mPaint);
		}
	}

	/**
	 * Fills from startAngle to the current mEndAngle, which the caller must have advanced first.
	 * The closed triangle from the centre plus the arc along the rim together cover the whole
	 * wedge.
	 */
	private void getSectorClip(Canvas canvas, float startAngle, int color) {

		mPaint.setColor(color);
		Path path = new Path();
		path.moveTo(centerX, centerY);
		float mStartAngleX = (float) (centerX + mOuterRadius
				* Math.cos(startAngle * Math.PI / 180));
		float mStartAngleY = (float) (centerY + mOuterRadius
				* Math.sin(startAngle * Math.PI / 180));
		path.lineTo(mStartAngleX, mStartAngleY);

		float mEndAngleX = (float) (centerX + mOuterRadius
				* Math.cos(mEndAngle * Math.PI / 180));
		float mEndAngleY = (float) (centerY + mOuterRadius
				* Math.sin(mEndAngle * Math.PI / 180));
		path.lineTo(mEndAngleX, mEndAngleY);

		path.close();

		RectF rectF = new RectF(centerX - mOuterRadius, centerY - mOuterRadius,
				centerX + mOuterRadius, centerY + mOuterRadius);
		path.addArc(rectF, startAngle, mEndAngle - startAngle);

		canvas.drawPath(path, mPaint);
	}

	/**
	 * Returns now/untill as a percentage: at most two decimals in US format, parsed back and
	 * passed through FormatStr.keepTow, then suffixed with "%". For example, 90 of 360 gives 25.
	 */
	private String getPer(float now, float untill) {
		NumberFormat numberformat = NumberFormat.getInstance(Locale.US);
		numberformat.setMaximumFractionDigits(2);
		String result = numberformat.format(now / untill
				* 100F);
		return (FormatStr.keepTow(Double.parseDouble(result)) + "%");
	}

	public void setCircleWidth(int width) {
		mCircleWidth = width;
		invalidate();
	}

	/**
	 * The lists are stored as given, not copied. postInvalidate allows the call from a thread
	 * other than the UI thread.
	 */
	public void setPercentage(List<String> describe, List<Float> percent,
			List<Integer> color) {
		this.mDescribe = describe;
		this.sectors = percent;
		this.colors = color;
		this.postInvalidate();

	}

	/**
	 * Draws a dot at the anchor, a slanted line moving mOffset1X across and mLine_po away from the
	 * centre, then a horizontal line as wide as the wider text. The label and the percentage sit
	 * on either side of that horizontal line.
	 */
	private void drawText(Canvas canvas, String describe, String persent,
			float x1, float y1, Paint p) {
		float textx = 0f, texty = 0f, persentx = 0f, persenty = 0f;

		// The horizontal segment takes the wider text's width, so both strings fit over it.
		float mOffset2X = Math.max(getFontWidth(mTextPaint, describe),
				getFontWidth(mTextPaint, persent));
		this.mOffset2X = mOffset2X;
		float mOffset1Y = 0;
		float mOffset2Y = 0;
		// x ends of the two leader line segments
		float lineX1 = 0;
		float lineX2 = 0;
		// The four branches cover every point; a point on an axis falls into the upper-left or
		// lower-right branch.
		if (x1 <= centerX && y1 <= centerY) {
			x1 -= mPointOffset;
			y1 -= mPointOffset;

			lineX1 = x1 - mOffset1X;
			mOffset1Y = y1 - mLine_po;
			lineX2 = lineX1 - mOffset2X;
			mOffset2Y = mOffset1Y;

			// If this label would reach below the previous upper-left label, it is lifted above
			// that label by the text size plus a gap.
			if ((0f != mLastOffsetY4)
					&& (mTextSize + mOffset1Y > mLastOffsetY4)) {
				mOffset1Y = mLastOffsetY4 - mTextSize - offset;
				mOffset2Y = mOffset1Y;
			}

			textx = x1 - mOffset1X - mOffset2X;
			texty = mOffset2Y - mT_L_T;
			persentx = textx;
			persenty = mOffset2Y + mTextSize;

			mLastOffsetY4 = mOffset1Y - mTextSize - mT_L_T;

		} else if (x1 < centerX && y1 > centerY) {
			x1 -= mPointOffset;
			y1 += mPointOffset;

			lineX1 = x1 - mOffset1X;
			mOffset1Y = y1 + mLine_po;
			lineX2 = lineX1 - mOffset2X;
			mOffset2Y = mOffset1Y;

			if ((0f != mLastOffsetY3)
					&& (mTextSize + mOffset1Y > mLastOffsetY3)) {
				mOffset1Y = mLastOffsetY3 - mTextSize - offset;
				mOffset2Y = mOffset1Y;
			}
			textx = x1 - mOffset1X - mOffset2X;
			texty = mOffset2Y + mTextSize;
			persentx = textx;
			persenty = mOffset2Y - mT_L_T;

			mLastOffsetY3 = mOffset1Y - mTextSize - mT_L_T;

		} else if (x1 > centerX && y1 < centerY) {
			x1 += mPointOffset;
			y1 -= mPointOffset;

			lineX1 = x1 + mOffset1X;
			mOffset1Y = y1 - mLine_po;
			lineX2 = lineX1 + mOffset2X;
			mOffset2Y = mOffset1Y;

			// Upper-right labels are placed top to bottom, so an overlapping label is pushed below
			// the previous one.
			if ((0f != mLastOffsetY1)
					&& (mOffset1Y - mTextSize - mT_L_T < mLastOffsetY1)) {
				mOffset1Y = mLastOffsetY1 + mTextSize + offset;
				mOffset2Y = mOffset1Y;
			}

			textx = x1 + mOffset1X;
			texty = mOffset2Y - mT_L_T;
			persentx = textx;
			persenty = mOffset2Y + mTextSize;

			mLastOffsetY1 = mOffset1Y + mTextSize;

		} else if (x1 >= centerX && y1 >= centerY) {
			x1 += mPointOffset;
			y1 += mPointOffset;

			lineX1 = x1 + mOffset1X;
			mOffset1Y = y1 + mLine_po;
			lineX2 = lineX1 + mOffset2X;
			mOffset2Y = mOffset1Y;

			if ((0f != mLastOffsetY2)
					&& (mOffset1Y - mTextSize - mT_L_T < mLastOffsetY2)) {
				mOffset1Y = mLastOffsetY2 + mTextSize + offset;
				mOffset2Y = mOffset1Y;
			}

			textx = x1 + mOffset1X;
			texty = mOffset2Y + mTextSize;
			persentx = textx;
			persenty = mOffset2Y - mT_L_T;

			mLastOffsetY2 = mOffset1Y + mTextSize;

		}
		canvas.drawCircle(x1, y1, mDotRadius, p);
		canvas.drawLine(x1, y1, lineX1, mOffset1Y, p);
		canvas.drawLine(lineX1, mOffset1Y, lineX2,
				mOffset2Y, p);
		p.setColorFilter(null);
		canvas.drawText(describe, textx, texty, p);
		canvas.drawText(persent, persentx, persenty, p);
	}


	public float getFontWidth(Paint paint, String s) {
		return paint.measureText(s);
	}

	/**
	 * Full line height from ascent to descent at the paint's current text size.
	 */
	public float getFontHeight(Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		return fm.descent - fm.ascent;
	}
}
