package status

/** Refreshes the panel's tile states through the service (id 0). */
class StatusTask(val id: Int) : Runnable {
    override fun run() {
        val service = StatusUpdater.listener?.service ?: return
        service.controlCenter?.controlCenterView?.refreshSettings()
        StatusUpdater.task = null
    }
}
