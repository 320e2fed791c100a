package config

/**
 * The remote configuration of the app, as the screens are given it by injection (the graph hands
 * them `GrowthbookConfiguration`).
 */
interface BeeperConfiguration
