/*
 * Holds the config's settings as constructor values. The posts, filter tags and services lists
 * start empty and are filled by the add methods in call order. The class is not a data class, so
 * equality is by identity. The lists are exposed as MutableList, so callers can change them
 * directly.
 */
package model

/** The values of the config JSON, with the posts, filter tags and services built from it. */
class RemoteConfig(
    val youtubeApiKey: String?,
    val alertEnabled: Boolean,
    val alertMessage: String?,
    val alertLink: String?,
    val alertMaxVersionCode: Int,
    val adsEnabled: Boolean,
    val adsIronSourceAppKey: String?,
    val adsInterstitialDelay: Int,
    val adsInterstitialDelayOnClicked: Int,
    val adsInterstitialStart: Int,
    val reviewEnabled: Boolean,
    val reviewMessage: String?,
    val reviewPositive: String?,
    val reviewNegative: String?,
    val reviewPackage: String?,
    val servicesEnabled: Boolean,
) {
    val posts: MutableList<Post> = mutableListOf()
    val filterTags: MutableList<FilterTag> = mutableListOf()
    val services: MutableList<Service> = mutableListOf()

    fun addPost(post: Post) {
        posts.add(post)
    }

    fun addFilterTag(filterTag: FilterTag) {
        filterTags.add(filterTag)
    }

    fun addService(service: Service) {
        services.add(service)
    }
}
