/*
 * Lays out a list of image paths as either one large picture or a grid of equal square thumbnails.
 * Each image is loaded through ImgLoader, and taps are reported with the image's list position.
 * The grid needs a width, so until MAX_WIDTH is known, initView adds an empty placeholder child.
 * On the first measure that yields a width, onMeasure stores it and calls setList again to build
 * the real grid. Every rebuild removes all children first, so setList can be called repeatedly
 * with new lists.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;

import java.util.List;

public class MultiImageView extends LinearLayout {
	public int MAX_WIDTH = 0;
	private int pxMoreWandH = 0;// Multigraph width height
	/**
	 * Field initializers run after the LinearLayout constructor, so getContext is already
	 * available for the dp conversion.
	 */
	private int pxImagePadding = DisplayUtil.dip2px(getContext(), 3);// Picture spacing

	/**
	 * initView sets this to 2 for exactly four images and to 3 otherwise; createImageView reads it
	 * to find first-column cells.
	 */
	private int MAX_PER_ROW_COUNT = 3;// Each line shows the maximum number of pictures (default: 3)
	private LayoutParams onePicPara;
	private LayoutParams moreParaColumnFirst;
	private LayoutParams morePara;
	private LayoutParams rowPara;
	private OnItemClickListener mOnItemClickListener;
	private List<String> imagesList;

	private int pxOneMaxWandH; // Large graph width and height

	public MultiImageView(Context context) {
		super(context);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void setList(List<String> lists) throws IllegalArgumentException {
		if (lists == null) {throw new IllegalArgumentException("imageList is null...");}
		this.imagesList = lists;
		if (MAX_WIDTH > 0) {
			// Shrinks MAX_WIDTH to the view's own width when that is known and narrower.
			if (getMeasuredWidth() != 0 && getMeasuredWidth() < MAX_WIDTH) {
				MAX_WIDTH = getMeasuredWidth();
			}
			// The cell side leaves two gaps between three columns: with MAX_WIDTH 306 px and a 3
			// px gap, (306 - 6) / 3 = 100 px per thumbnail.
			pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
			pxOneMaxWandH = MAX_WIDTH * 2 / 3;
			initImageLayoutParams();
		}
		initView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MAX_WIDTH == 0) {
			int width = measureWidth(widthMeasureSpec);
			if (width > 0) {
				MAX_WIDTH = width;
				if (imagesList != null && imagesList.size() > 0) {
					setList(imagesList);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int measureWidth(int pxWidth) {
		int specMode = MeasureSpec.getMode(pxWidth);
		int specSize = MeasureSpec.getSize(pxWidth);

		// Only an EXACTLY spec yields a positive width here; the other modes return 0 for a
		// nonnegative size, so onMeasure keeps waiting.
		if (specMode == MeasureSpec.EXACTLY) {// match_parent fill_parent
			pxWidth = specSize;
		} else {// wrap_content
			if (specMode == MeasureSpec.AT_MOST) {// At_MOST has a maximum  SpecSize passed in When wrap_content is set.
				pxWidth = Math.min(0, specSize);
			} else {
				pxWidth = 0;
			}
		}
		return pxWidth;
	}

	private void initImageLayoutParams() {
		onePicPara = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// The first cell of each row gets no left margin and later cells get pxImagePadding, so
		// three cells plus two gaps fill MAX_WIDTH. All cells share these params objects.
		moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
		morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);

		morePara.setMargins(pxImagePadding, 0, 0, 0);
		rowPara = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	private void initView() {
		this.setOrientation(VERTICAL);
		this.removeAllViews();

		if (MAX_WIDTH == 0) {
			//  Very critical, here is very critical. It is used to inflate the picture container. In listview, the picture has not been measured yet.
			//  first big pit!!! If not set, then onMeasure will not be called...
			//  If the width is 0 at the beginning, onMeasure will be called.
			addView(new View(getContext()));
			return;
		}

		if (imagesList == null || imagesList.size() == 0) {
			// Display is not required
			return;
		}

		if (imagesList.size() == 1) {
			addView(createImageView(0, false));
		} else {
			int allCount = imagesList.size();
			if (allCount == 4) {
				MAX_PER_ROW_COUNT = 2;
			} else {
				MAX_PER_ROW_COUNT = 3;
			}
			// Rows round up: 5 images at 3 per row give 5 / 3 + 1 = 2 rows, and 4 images at 2 per
			// row give 2.
			int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// row count

			for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
				LinearLayout rowLayout = new LinearLayout(getContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(rowPara);
				//  first row without margins
				if (rowCursor != 0) {
					rowLayout.setPadding(0, pxImagePadding, 0, 0);
				}
				// Only the last row may be short. With 5 images, row 0 gets 3 cells and row 1 gets
				// 5 % 3 = 2; with 6 images the remainder is 0, so the last row is full.
				int columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
						: allCount % MAX_PER_ROW_COUNT;// Column Count
				columnCount = rowCursor != rowCount - 1 ? MAX_PER_ROW_COUNT
						: columnCount;

				addView(rowLayout);
				//  Next line and add a few columns
				int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// Row offset
				for (int columnCursor = 0; columnCursor < columnCount;
					 columnCursor++) {
					// Position indexes imagesList; for example, row 1, column 1 at 3 per row is
					// image 4.
					int position = columnCursor + rowOffset;
					rowLayout.addView(createImageView(position, true));
				}
			}
		}
	}

	private ImageView createImageView(int pos, boolean multiImages) {
		String imagePath = imagesList.get(pos);
		ImageView imageView = new ColorFilterImageView(getContext());
		if (multiImages) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Row offsets are multiples of MAX_PER_ROW_COUNT, so pos % MAX_PER_ROW_COUNT == 0
			// marks a row's first cell.
			imageView.setLayoutParams(pos % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst
					: morePara);
		} else {
			// A single image keeps its own aspect ratio, capped at 180 dp tall.
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setMaxHeight(DisplayUtil.dip2px(getContext(), 180));
			imageView.setLayoutParams(onePicPara);
		}
		imageView.setId(imagePath.hashCode());
		imageView.setOnClickListener(new ImageOnClickListener(pos));
		imageView.setBackgroundColor(getResources().getColor(R.color.c6));
		ImgLoader.load(getContext(), imagePath, imageView);
		return imageView;
	}

	private class ImageOnClickListener implements OnClickListener {
		private int position;

		public ImageOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, position);
			}
		}
	}
}
