/*
 * Maps each create-menu button of PaintingActivity to its panel or action: text editor, font list,
 * image source dialog, effect panel, adding a text view, or hiding the panels. Most items log an
 * analytics event first. Save and cancel open the same confirm dialog with a different int
 * argument, and close only hides the panels. onPressed has an empty body, so menu ids are handled
 * only in onSelect.
 */
package unnamed;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.ui.CellCreateMenu.CreateMenus;
import com.brivivio.starfont.ui.CellCreateMenu.OnCreateMenuListener;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

public class PaintingCreateMenuListener implements OnCreateMenuListener {
	final PaintingActivity activity;

	public PaintingCreateMenuListener(PaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPressed(CreateMenus style) {
	}

	@Override
	public void onSelect(int id) {
		switch (id) {
		case R.id.btnCreateKeyboard:// 글자
			GoogleAnalyticsEvent.painttingWrite(activity.getContext());
			PaintingActivity.showTextEditor(activity);
			break;
		case R.id.btnCreateFont:// 글꼴
			GoogleAnalyticsEvent.painttingFontList(activity.getContext());
			PaintingActivity.showFontList(activity);
			break;
		case R.id.btnCreateImage:// 사진
			GoogleAnalyticsEvent.painttingAddPic(activity.getContext());
			PaintingActivity.showGetImageDialog(activity);
			break;
		case R.id.btnCreateEffect:// 효과
			GoogleAnalyticsEvent.painttingEffect(activity.getContext());
			PaintingActivity.showEffectPanel(activity);
			break;
		case R.id.btnAllSave:// 저장
			// Save logs no event here; the save event is logged later, when
			// PaintingSaveClickListener confirms.
			PaintingActivity.showConfirmDialog(activity, 0);
			break;
		case R.id.btnCreateCancel:// 나가기
			// Exit also logs nothing here; its event is logged only when the stop dialog is
			// confirmed.
			PaintingActivity.showConfirmDialog(activity, 1);
			break;
		case R.id.btnCreateText:// 텍스트
			GoogleAnalyticsEvent.painttingAddText(activity.getContext());
			PaintingActivity.addTextView(activity);
			break;
		case R.id.btnCreateDown:// 닫기
			PaintingActivity.hidePanels(activity);
			break;
		}
	}

}
