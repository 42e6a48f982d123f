/*
 * Builds a shareable invite link and passes the outcome to success or error callbacks through
 * InviteLinkListener. The generator gets localized preview text, an image and a deep link carrying
 * the invite code before the link is generated. shareInvite uses a fixed campaign.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import jalvitro.mobile.R
import com.appsflyer.share.ShareInviteHelper

object InviteShare {
	
	fun shareInviteLink(
		context: Context,
		inviteCode: String,
		campaign: String,
		success: (String) -> Unit,
		error: (String) -> Unit
	) {
		// Preview strings are read from this language-specific context, while the generator and
		// link generation use the original context.
		val localizedContext = ContextCompat.getContextForLanguage(context)
		val generator = ShareInviteHelper.generateInviteUrl(context)
		
		// 딥링크 URI: yeoshin://APPSFLYER?code={code}&type=INVITE
		val deepLinkUri = Uri.Builder()
			.scheme("yeoshin")
			.authority("APPSFLYER")
			.appendQueryParameter("code", inviteCode)
			.appendQueryParameter("type", "INVITE")
			.build()
		
		val ogTitle = localizedContext.getString(R.string.str_og_title_invite)
		val ogDescription = localizedContext.getString(R.string.str_og_description_invite)
		val imageUrl = "https://cdn.example/upfiles/images/promotion/og_img_invite_202312081057.png"
		
		// A blank entry is skipped, so an empty translated title is simply not sent.
		mapOf(
			Pair("af_og_title", ogTitle),
			Pair("af_og_description", ogDescription),
			Pair("af_og_image", imageUrl)
		).forEach { (key, value) ->
			if (key.isNotBlank() && value.isNotBlank()) {
				generator.addParameter(key, value.toString())
			}
		}
		
		// The same deep link URI goes under both keys.
		generator.addParameter("deep_link_value", deepLinkUri.toString())
		generator.addParameter("af_dp", deepLinkUri.toString())
		
		generator.run {
			setCampaign(campaign)
			setChannel("aos")
			// InviteLinkListener takes error before success, the reverse of this method's
			// parameter order.
			generateLink(context, InviteLinkListener(error, success))
		}
	}
	
	fun shareInvite(context: Context, code: String, success: (String) -> Unit, error: (String) -> Unit) {
		shareInviteLink(
			context = context,
			inviteCode = code,
			campaign = "INVITE",
			success = success,
			error = error
		)
	}
}
