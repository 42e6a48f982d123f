// Stand-in for the Naver login SDK (not served here): the OAuth service the app builds with
// Retrofit. The app calls none of its methods.
package com.navercorp.nid.oauth.api

interface NidOAuthLoginService
