package com.talronor.clm.mobile.eko.walkthrough

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract

/**
 * eko's walkthrough has the srb one's shape without re-enrolment: its screen offers the same
 * buttons but that one, and its presenter the same work.
 */
interface EkoWalkthroughContract {

    interface EkoWalkthroughPresenter : EkoSrbWalkthroughContract.EkoSrbWalkthroughPresenter
}
