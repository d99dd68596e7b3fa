/*
 * Pages through nine help screens, each a header, picture and HTML detail text chosen by the
 * HelpPage ordinal, moving with swipes or arrow buttons and wrapping around at both ends. onCreate
 * sets the layout, builds one SwipeDetector whose swipe callbacks call prevPage and nextPage,
 * hands it to the touch listeners on the root view, picture and detail text, and shows the page at
 * pageIndex. On the BACKUP and ABOUT pages the picture also acts as three tap zones that launch
 * other screens, a share sheet, an email or store pages.
 */
package app.game.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.BaseActivity;
import app.billing.SwipeDetector;
import app.shared.text.format.StringFormatter;

import com.belderia.boxman.BackupActivity;
import com.belderia.boxman.DonateActivity;
import com.belderia.boxman.R;

public class HelpPagerActivity extends BaseActivity {
    /**
     * Records, as the digits 0, 1 and 2, which of the ABOUT page's three tap zones were used, in
     * order.
     */
    public StringBuilder clickLog;
    /**
     * Index into HelpPage.values(); prevPage and nextPage keep it within 0..8.
     */
    public int pageIndex;
    /**
     * The tap handler acts only when this is the help picture view itself.
     */
    public View lastImageView;

    public HelpPagerActivity() {
        this.pageIndex = 0;
        this.clickLog = new StringBuilder();
    }

    /**
     * Each of the three switches maps the ordinal to one resource id; -1 stays as the marker for
     * an ordinal without a case, so that view is left unchanged.
     */
    public final void showPage(HelpPage page) {
        int titleRes = -1;
        int imgRes = -1;
        int infoRes = -1;
        Resources res = this.getResources();

        switch(page.ordinal()) {
            case 0:
                titleRes = R.string.help_header_move;
                break;
            case 1:
                titleRes = R.string.help_header_push;
                break;
            case 2:
                titleRes = R.string.help_header_undo;
                break;
            case 3:
                titleRes = R.string.help_header_menu;
                break;
            case 4:
                titleRes = R.string.help_header_title;
                break;
            case 5:
                titleRes = R.string.help_header_review;
                break;
            case 6:
                titleRes = R.string.help_header_history;
                break;
            case 7:
                titleRes = R.string.help_header_backup;
                break;
            case 8:
                titleRes = R.string.help_header_about;
        }

        if (titleRes >= 0) {
            ((TextView)this.findViewById(R.id.help_header)).setText(res.getString(titleRes));
        }

        switch(page.ordinal()) {
            case 0:
                imgRes = R.drawable.help_move;
                break;
            case 1:
                imgRes = R.drawable.help_push;
                break;
            case 2:
                imgRes = R.drawable.help_undo;
                break;
            case 3:
                imgRes = R.drawable.help_menu;
                break;
            case 4:
                imgRes = R.drawable.help_title;
                break;
            case 5:
                imgRes = R.drawable.help_review;
                break;
            case 6:
                imgRes = R.drawable.help_history;
                break;
            case 7:
                imgRes = R.drawable.help_backup;
                break;
            case 8:
                imgRes = R.drawable.help_about;
        }

        if (imgRes >= 0) {
            ((ImageView)this.findViewById(R.id.help_image)).setImageResource(imgRes);
        }

        switch(page.ordinal()) {
            case 0:
                infoRes = R.string.help_detail_move;
                break;
            case 1:
                infoRes = R.string.help_detail_push;
                break;
            case 2:
                infoRes = R.string.help_detail_undo;
                break;
            case 3:
                infoRes = R.string.help_detail_menu;
                break;
            case 4:
                infoRes = R.string.help_detail_title;
                break;
            case 5:
                infoRes = R.string.help_detail_review;
                break;
            case 6:
                infoRes = R.string.help_detail_history;
                break;
            case 7:
                infoRes = R.string.help_detail_backup;
                break;
            case 8:
                infoRes = R.string.help_detail_about;
        }

        if (infoRes >= 0) {
            String detail = res.getString(infoRes);
            // Every "1.0.1" in the detail string is replaced by "1.6.4" before HTML parsing, so
            // the shown text carries the latter.
            detail = detail.replace("1.0.1", "1.6.4");
            ((TextView)this.findViewById(R.id.help_detail)).setText(Html.fromHtml(detail));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);

        // getRootView climbs from the content frame to the window's top view.
        View rootView = this.findViewById(android.R.id.content).getRootView();

        // A rightward swipe goes back a page and a leftward one goes forward; both callbacks
        // report the gesture as handled.
        SwipeDetector detector = new SwipeDetector(this){
            @Override
            public boolean onSwipeRight(MotionEvent down, MotionEvent event) {
                HelpPagerActivity.this.prevPage();
                return true;
            }

            @Override
            public boolean onSwipeLeft(MotionEvent down, MotionEvent event) {
                HelpPagerActivity.this.nextPage();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed2(MotionEvent event) {
                HelpPagerActivity self = HelpPagerActivity.this;
                View view = self.findViewById(R.id.help_image);
                // Taps are ignored unless lastImageView is the picture view and the current page
                // is BACKUP or ABOUT; true is returned in every case, so the tap always counts as
                // consumed.
                if(self.lastImageView != view) {
                    return true;
                } else if(HelpPage.values()[self.pageIndex] != HelpPage.BACKUP && HelpPage.values()[self.pageIndex] != HelpPage.ABOUT) {
                    return true;
                } else {
                    int x = (int)event.getX();
                    int y = (int)event.getY();
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // The active band drops about a quarter at top and bottom, with 15-pixel dead
                    // strips around each third; e.g. for a 900x400 picture offset is 90, so y must
                    // be 91..309 and the zones span x 16..284, 316..584 and 616..884.
                    int offset = h / 4 - 10;
                    if(y > offset && y < h - offset) {
                        if(x > w * 0 / 3 + 15 && x < w * 1 / 3 - 15) {
                            // Left third: BACKUP opens BackupActivity; ABOUT opens a share chooser
                            // whose text is the store link for this package.
                            if(HelpPage.values()[self.pageIndex] == HelpPage.BACKUP) {
                                Intent intent = new Intent(self, BackupActivity.class);
                                self.startActivity(intent);
                            } else {
                                self.clickLog.append(0);
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.SUBJECT", self.getString(R.string.help_share_title));
                                intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + self.getPackageName());
                                Intent chooser = Intent.createChooser(intent, self.getString(R.string.help_share_title));

                                // startActivity failures, for example when nothing handles the
                                // intent, are swallowed so the help screen stays open.
                                try {
                                    self.startActivity(chooser);
                                } catch (Exception err) {
                                }
                            }
                        } else if(x > w * 1 / 3 + 15 && x < w * 2 / 3 - 15) {
                            String mail;
                            // Middle third on BACKUP: the email subject is help_detail_about cut
                            // before its first "1.0.1", or the app name plus a space when that
                            // text is absent or sits at position 0, then passed through
                            // StringFormatter.withVersion with "1.6.4".
                            if(HelpPage.values()[self.pageIndex] == HelpPage.BACKUP) {
                                mail = self.getString(R.string.help_detail_about);
                                int end = mail.indexOf("1.0.1");
                                if(end <= 0) {
                                    mail = self.getString(R.string.app_name) + " ";
                                } else {
                                    mail = mail.substring(0, end);
                                }

                                mail = StringFormatter.withVersion(mail, "1.6.4");
                                Intent email = new Intent("android.intent.action.VIEW");
                                // The subject goes into the mailto URI as is, with an empty body
                                // and a fixed recipient.
                                email.setData(Uri.parse("mailto:?subject=" + mail + "&body=" + "" + "&" + "to" + "=" + "support@studio.example"));
                                Intent chooser = Intent.createChooser(email, mail);
                                try {
                                    self.startActivity(chooser);
                                } catch (Exception err) {
                                }
                            } else {
                                // Middle third on ABOUT: opens this app's store details page
                                // through a market: URI.
                                self.clickLog.append(1);
                                mail = StringFormatter.newBuilder("market://details?id=").append(self.getPackageName()).toString();
                                Intent playIntent = new Intent("android.intent.action.VIEW", Uri.parse(mail));
                                try {
                                    self.startActivity(playIntent);
                                } catch (Exception err) {
                                }
                            }
                        } else if(x > w * 2 / 3 + 15 && x < w * 3 / 3 - 15) {
                            // Right third: BACKUP opens DonateActivity; ABOUT opens a store search
                            // for the publisher's apps.
                            if(HelpPage.values()[self.pageIndex] == HelpPage.BACKUP) {
                                Intent intent = new Intent(self, DonateActivity.class);
                                self.startActivity(intent);
                            } else {
                                self.clickLog.append(2);
                                Intent moreGamesIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio"));
                                try {
                                    self.startActivity(moreGamesIntent);
                                } catch (Exception err) {
                                }
                            }
                        }

                    }
                    return true;
                }
            }
        };

        rootView.setOnTouchListener(new TouchDismissListener(this, detector));
        this.findViewById(R.id.help_image).setOnTouchListener(new HelpTouchListener(this, detector));
        ((TextView)this.findViewById(R.id.help_detail)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)this.findViewById(R.id.help_detail)).setFocusable(false);
        ((TextView)this.findViewById(R.id.help_detail)).setFocusableInTouchMode(false);
        this.findViewById(R.id.help_detail).setOnTouchListener(new TouchResetListener(this, detector));
        this.findViewById(R.id.help_close).setOnClickListener(new RecoveryUnlockListener(this));
        this.findViewById(R.id.help_arrow_left).setOnClickListener(new HelpPrevClickListener(this));
        this.findViewById(R.id.help_arrow_right).setOnClickListener(new HelpNextClickListener(this));
        // pageIndex is 0 for a new instance, so the screen opens on MOVE.
        this.showPage(HelpPage.values()[this.pageIndex]);
    }

    /**
     * Steps back one page with wrap-around: from 0, pageIndex becomes -1 and (-1 + 9) % 9 gives 8,
     * the ABOUT page; adding the length first keeps the remainder non-negative. Any exception
     * while showing the page ends in abort().
     */
    public final void prevPage() {
        try {
            int e = --this.pageIndex;
            this.pageIndex = (e + HelpPage.values().length) % HelpPage.values().length;
            this.showPage(HelpPage.values()[this.pageIndex]);
        } catch (Exception ex) {
            abort();
        }
    }

    /**
     * Steps forward one page, wrapping from 8 to (9 + 9) % 9 = 0; exceptions likewise lead to
     * abort().
     */
    public final void nextPage() {
        try {
            int e = ++this.pageIndex;
            this.pageIndex = (e + HelpPage.values().length) % HelpPage.values().length;
            this.showPage(HelpPage.values()[this.pageIndex]);
        } catch (Exception ex) {
            abort();
        }

    }


    /**
     * Constant order matters: showPage's switches and the tap handler's lookups go by ordinal, so
     * reordering constants changes which header, picture and text each page gets.
     */
    public enum HelpPage {
        MOVE,
        PUSH,
        UNDO,
        MENU,
        TITLE_BAR,
        REVIEW,
        HISTORY,
        BACKUP,
        ABOUT;

        HelpPage() {
        }
    }
}
