/*
 * Bottom-sheet dialog that shows an agreement text built from a format string with two names
 * inserted. Each name becomes a blue click span that opens WebViewActivity with a WebType for that
 * document. The text around the names gets a fixed text appearance. The confirm and cancel buttons
 * only call the caller's listener, which is responsible for dismissing the dialog.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obmerel.app.R;
import com.obmerel.app.databinding.DialogProtocolBinding;
import com.obmerel.app.util.ClickSpan;
import com.obmerel.app.view.ui.web.WebType;
import com.obmerel.app.view.ui.web.WebViewActivity;

public class DialogProtocol extends DialogBuilder {

    private DialogProtocolBinding binding;

    private OnItemClickListener onItemClickListener;

    public DialogProtocol(Activity mActivity) {
        super(mActivity, R.style.Bottom_Sheet_Dialog);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_protocol,
                null, false);
        rootView = binding.getRoot();

        // Has to run after the inflate, because it writes into binding.tvProtocol.
        setProtocol();

        binding.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.confirm:
                    if (onItemClickListener != null) {
                        onItemClickListener.onConfirm(this);
                    }
                    break;
                case R.id.cancel:
                    if (onItemClickListener != null) {
                        onItemClickListener.onCancel(this);
                    }
                    break;
            }
        });
    }

    public DialogProtocol setOnItemClickListener(DialogProtocol.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }


    private void setProtocol() {
        String format = mActivity.getString(R.string.protocol_text);
        String soft = mActivity.getString(R.string.protocol_soft);
        String privateStr = mActivity.getString(R.string.protocol_private);

        // The format string's first two format arguments are filled with the two names, in that
        // order.
        final String text = String.format(format, soft, privateStr);

        final SpannableString spannableString = new SpannableString(text);

        TextAppearanceSpan leadingStyleSpan = new TextAppearanceSpan(mActivity,
                R.style.text_color_1_12_style_medium);
        // Styles the text from the start up to the first occurrence of the first name. All the
        // offsets below come from indexOf, which finds first occurrences. So the two names must
        // both appear in the text, with the first name before the second; otherwise the ranges are
        // out of order or negative.
        spannableString.setSpan(leadingStyleSpan, 0, text.indexOf(soft), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 点击反馈

        int blue = ContextCompat.getColor(mActivity, R.color.blue);

        // The first name becomes a blue click span that opens the user-protocol page.
        ClickSpan softClickSpan = new ClickSpan(blue, view -> startWebProtocol());
        spannableString.setSpan(softClickSpan, text.indexOf(soft),
                text.indexOf(soft) + soft.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan middleStyleSpan = new TextAppearanceSpan(mActivity,
                R.style.text_color_1_12_style_medium);
        // The text between the end of the first name and the start of the second gets the same
        // style as the leading text.
        spannableString.setSpan(middleStyleSpan, text.indexOf(soft) + soft.length(),
                text.indexOf(privateStr), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 点击反馈

        ClickSpan privateClickSpan = new ClickSpan(blue, view -> startWebPrivate());
        // The second name becomes a blue click span that opens the privacy page.
        spannableString.setSpan(privateClickSpan, text.indexOf(privateStr),
                text.indexOf(privateStr) + privateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan trailingStyleSpan = new TextAppearanceSpan(mActivity,
                R.style.text_color_1_12_style_medium);
        // Styles the rest of the text, after the second name, through to the end.
        spannableString.setSpan(trailingStyleSpan,
                text.indexOf(privateStr) + privateStr.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvProtocol.setText(spannableString);
        // LinkMovementMethod is what lets a TextView pass taps to clickable spans in its text.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both launchers start WebViewActivity from the hosting activity and pass only the WebType
     * extra to choose the page.
     */
    private void startWebProtocol() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.UserProtocol);
        mActivity.startActivity(intent);
    }

    private void startWebPrivate() {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.UserPrivacy);
        mActivity.startActivity(intent);
    }

    public interface OnItemClickListener {
        void onConfirm(DialogBuilder dialog);

        void onCancel(DialogBuilder dialog);
    }
}
