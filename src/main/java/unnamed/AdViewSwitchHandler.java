/*
 * Handles messages for one slot id and one view, and switches which ad view a shared container
 * shows. what=0 promotes the view into the container and notifies the manager's handlers. what=1
 * shows the view above the container's listed views without changing the recorded slot. what=-1
 * hides the view unless its slot is the one the container records, then reports the result. The
 * container's e_2 field records the displayed slot, and its d list holds the views that the next
 * promotion will hide, so the two must be kept in step.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rentanix.adlib.AdlibAdViewContainer;
import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.SubAdlibAdViewCore;

public final class AdViewSwitchHandler extends Handler {
    private final String slotId;

    public AdViewSwitchHandler(AdlibManager manager, String slotId, SubAdlibAdViewCore adView) {
    	this.manager = manager;
    	this.slotId = slotId;
    	this.adView = adView;
    }

    @Override
    public void handleMessage(Message msg) {
        SubAdlibAdViewCore newView = adView;

        switch (msg.what) {
        // Acts only when this slot equals AdlibManager.i(manager). Any exception in this case is
        // swallowed, and the container is left as it was at that point.
        case 0: {
            try {
                if( slotId.equals(AdlibManager.i(manager)) ) {

                    // When AdlibManager.j(manager) already equals this slot, the view swap is
                    // skipped. Only slot "7" sends its notifications and calls manager.c(), and
                    // the break leaves the switch.
                    if( AdlibManager.j(manager).equals(slotId) ) {
                        if( AdlibManager.j(manager).equals("7") ) {
                            if( AdlibManager.k(manager) != null ) {
                                AdlibManager.k(manager).sendEmptyMessage(1);
                            }
                            if( manager.H != null ) {
                                manager.H.sendMessage(Message.obtain(manager.H, 1, "ADLIB"));
                            }
                            manager.c();
                        }
                        break;
                    }


                    // Slot "7" notifies AdlibManager.k(manager) and sends the fixed "ADLIB" tag to
                    // manager.H, then calls manager.c(). Every other slot sends
                    // AdlibManager.a(slotId) to manager.H and calls manager.a().
                    if( slotId.equals("7") ) {
                        if( AdlibManager.k(manager) != null ) {
                            AdlibManager.k(manager).sendEmptyMessage(1);
                        }
                        if( manager.H != null ) {
                            manager.H.sendMessage(Message.obtain(manager.H, 1, "ADLIB"));
                        }
                        manager.c();
                    } else {
                        if( manager.H != null ) {
                            manager.H.sendMessage(Message.obtain(manager.H, 1, AdlibManager.a(slotId)));
                        }
                        manager.a();
                    }

                    AdlibManager.c(manager, slotId);

                    AdlibAdViewContainer adViewContainer = AdlibManager.f(manager);
                    SubAdlibAdViewCore newAdView = newView;
                    String newSlotId = slotId;

                    // Equal ids mean this view is already the recorded one, so nothing is touched.
                    // For example, e_2 "3" with slot "3" stops here.
                    if( adViewContainer.e_2.equals(newSlotId)  ) {
                        // 광고 슬롯 변경이 없는 경우
                    } else {
                        // 슬롯 체인지
                        adViewContainer.e_2 = newSlotId;

                        // The c flag keeps a view from being added to the container twice.
                        // Alignment from the container's field a is applied only before the first
                        // add, and only when a is non-empty.
                        if( !newAdView.c ) {
                            if (adViewContainer.a != null && !adViewContainer.a.equals("")) {
                                newAdView.setVAlign(adViewContainer.a);
                            }

                            adViewContainer.addView(newAdView);
                            newAdView.c = true;
                        }

                        // If field f still holds a live referent, that view is removed, destroyed
                        // and cleared. The field is then set to null so the view is not destroyed
                        // a second time.
                        if(adViewContainer.f != null) {
                            if(adViewContainer.f.get() != null) {
                                adViewContainer.removeView(adViewContainer.f.get());
                                adViewContainer.f.get().onDestroy();
                                adViewContainer.f.clear();
                            }
                            adViewContainer.f = null;
                        }

                        // Every listed view except the new one is hidden and emptied. Skipping the
                        // new view keeps it intact when it is promoted again while still in the
                        // list.
                        int size = 	adViewContainer.d.size();
                        if( size > 0 ) {
                            for(int idx=0; idx<size; idx++) {
                                SubAdlibAdViewCore sAdView = adViewContainer.d.get(idx);
                                if( sAdView != null && newAdView != sAdView) {
                                    sAdView.setVisibility(View.GONE);
                                    sAdView.clearAdView();
                                }
                            }
                        }
                        // After the clear and the add, d holds exactly this one view, which the
                        // next promotion will hide.
                        adViewContainer.d.clear();

                        adViewContainer.d.add(newAdView);	// 신규 설정할 뷰를 최상위에 올린다
                    }
                }
            } catch(Exception ignore) {
            }
            break;
        }
        // Shows the view without making it current. e_2 and d are left unchanged, so a later
        // what=-1 for this slot still hides it.
        case 1: {
            try {
                if(slotId.equals(AdlibManager.i(manager)) ) {

                    // Skipped when AdlibManager.j(manager) already equals this slot.
                    if( AdlibManager.j(manager).equals(slotId) ) {
                        break;
                    }

                    AdlibAdViewContainer adViewContainer = AdlibManager.f(manager);
                    SubAdlibAdViewCore newAdView = newView;
                    String newSlotId = slotId;

                    if( adViewContainer.e_2.equals(newSlotId)  ) {
                        // 광고 슬롯 변경이 없는 경우
                    } else {
                        // 슬롯 체인지
                        newAdView.setVisibility(View.GONE);

                        if( !newAdView.c ) {
                            if (adViewContainer.a != null && !adViewContainer.a.equals("")) {
                                newAdView.setVAlign(adViewContainer.a);
                            }

                            adViewContainer.addView(newAdView);
                            newAdView.c = true;
                        }

                        // The last view in d is raised first, and then this view is made visible.
                        // With an empty list, only the visibility change happens.
                        int size = 	adViewContainer.d.size();
                        if( size > 0 ) {
                            adViewContainer.bringChildToFront(adViewContainer.d.get(size-1));
                        }

                        newAdView.setVisibility(View.VISIBLE);

                    }
                }
            } catch(Exception ignore) {
            }
            break;
        }
        // Unlike the other cases, this one does not check AdlibManager.i(manager).
        case -1: {
            try {
                AdlibAdViewContainer adViewContainer = AdlibManager.f(manager);
                SubAdlibAdViewCore newAdView = newView;
                String newSlotId = slotId;

                // The slot the container records stays on screen. The view of any other slot is
                // hidden and its content cleared.
                if( adViewContainer.e_2.equals(newSlotId)  ) {
                    // 광고 슬롯 변경이 없는 경우
                } else {
                    newAdView.setVisibility( View.GONE);
                    newAdView.clearAdView();
                }
            } catch(Exception ignore) {
            }

            // These notifications sit outside the try, so they are still sent if the container
            // lookup above threw.
            if( slotId.equals("7") ) {
                if( AdlibManager.k(manager) != null ) {
                    AdlibManager.k(manager).sendEmptyMessage(-1);
                }
                if( manager.H != null ) {
                    manager.H.sendMessage(Message.obtain(manager.H, -1, "ADLIB"));
                }
                manager.b();
            } else {
                if( manager.H != null ) {
                    manager.H.sendMessage(Message.obtain(manager.H, -1, AdlibManager.a(slotId)));
                }

            }
            // manager.m is set to 0 after every what=-1, whichever slot sent it.
            manager.m=0;

            break;
        }
        }


    }
    final AdlibManager manager;
    private final SubAdlibAdViewCore adView;
}
