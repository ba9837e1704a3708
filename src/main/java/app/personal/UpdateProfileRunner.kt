/*
 * Sends a partial profile update through updateUserInfo, putting in the map only the optional
 * gender, birthday and area codes that are non-null, and returns the ApiResult from
 * ApiClient.request.
 */
package app.personal

import app.net.ApiClient
import app.net.ApiResult

internal class UpdateProfileRunner(
    private val gender: String?,
    private val birthday: String?,
    private val areaCodes: String?
) {
    suspend fun run(): ApiResult<*> = ApiClient.request<Any?> {
        val hashMap = HashMap<String, String>()
        // Only the fields that were given are sent
        if (gender != null) {
            hashMap.put("gender", gender)
        }
        if (birthday != null) {
            hashMap.put("birthday", birthday)
        }
        if (areaCodes != null) {
            // The area codes go under the snake_case key area_codes, and if all three values are
            // null an empty map is still sent.
            hashMap.put("area_codes", areaCodes)
        }
        ApiClient.apiService.updateUserInfo(hashMap)
    }
}
