package app.ui

import com.ixviria.qxda.model.CompanyServerInfo

/** Keeps what the common servers answered: their address list and the chosen company's servers. */
object ServerCache {
    /** The common servers' addresses, comma-separated, as AppSdk.resolveCommonServer reads them. */
    fun saveCommonServers(servers: List<String?>) {
        DatabaseHelper.putString("active_common_address_ip_list", servers.filterNotNull().joinToString(","))
    }

    fun saveCompanyServer(info: CompanyServerInfo) {
        DatabaseHelper.putString("company_service_info", JsonUtils.toJson(info))
    }
}
