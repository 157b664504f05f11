/*
 * Runs a set of in-game commands for a Bukkit server, all dispatched from one switch in onCommand
 * on the lowercased command name. Most cases resolve the acting player through self or a named
 * online target through find; both helpers send their own error message and return null, so a case
 * just returns true when either gives null. godItem builds the unbreakable named gear handed out
 * by several cases. The only field is the warps map, which warpset writes and warpgo reads, so a
 * warp must be saved before it can be used.
 */
package it.belvedor.comandimatti;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Firework;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class BelvedorCommandiMatti extends JavaPlugin {

    /**
     * Saved locations per player, keyed first by UUID and then by warp name; the inner map is
     * created on the first warpset for that player, and saving an existing name replaces the old
     * location.
     */
    private final Map<UUID, Map<String, Location>> warps = new HashMap<>();

    @Override
    public void onEnable() {
        getLogger().info("§6[BelvedorCommandiMatti] §a31 comandi matti caricati!");
    }

    /**
     * Uses pattern matching to return the sender as a Player; for the console or any other
     * non-player sender it sends the in-game-only message and returns null, and the caller must
     * stop right away.
     */
    private Player self(CommandSender s) {
        if (s instanceof Player p) return p;
        s.sendMessage("§cSolo in-game.");
        return null;
    }

    /**
     * Looks up an online player by full name rather than by prefix; when none matches, the error
     * goes to the sender s, not to anyone named, and null is returned.
     */
    private Player find(CommandSender s, String name) {
        Player p = Bukkit.getPlayerExact(name);
        if (p == null) s.sendMessage("§cGiocatore non trovato.");
        return p;
    }

    /**
     * Works on the meta copy from getItemMeta, setting display name and the unbreakable flag, and
     * has to write it back with setItemMeta or the changes would not reach the stack.
     */
    private ItemStack godItem(Material mat, String name) {
        ItemStack i = new ItemStack(mat);
        ItemMeta m = i.getItemMeta();
        m.setDisplayName(name);
        m.setUnbreakable(true);
        i.setItemMeta(m);
        return i;
    }

    /**
     * Keys on c.getName() rather than label, so any alias reaches the same case; returning false
     * is only used for unknown names, letting Bukkit print the usage, while every handled case
     * ends at the final return true even when it stopped early after messaging the sender.
     */
    @Override
    public boolean onCommand(CommandSender s, Command c, String label, String[] a) {
        switch (c.getName().toLowerCase()) {

            // ── ALLEATI / BUFF ───────────────────────────
            case "godmode" -> {
                Player p = self(s); if (p == null) return true;
                // Durations are in server ticks at 20 per second, so 20 * 60 * 5 = 6000 ticks;
                // amplifiers are zero-based, so the 4 below means level V.
                int dur = 20 * 60 * 5; // 5 minuti
                p.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, dur, 4));
                p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, dur, 4));
                p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, dur, 0));
                p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, dur, 0));
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, dur, 0));
                // Amplifier 9 gives Saturation X, which keeps hunger topped up for the whole 6000
                // ticks.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, dur, 9));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, dur, 2));
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, dur, 2));
                p.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, dur, 4));
                // Heals to the current max-health attribute value, so extra max health from other
                // sources is filled too, then fills the food bar to 20.
                p.setHealth(p.getAttribute(Attribute.MAX_HEALTH).getValue());
                p.setFoodLevel(20);
                p.sendMessage("§6✦ §fSEI UN DIO §6✦ §7(5 minuti)");
            }

            case "turbo" -> {
                Player p = self(s); if (p == null) return true;
                // 20 * 60 = 1200 ticks, one minute; amplifier 4 gives Speed, Jump Boost and Haste
                // at level V.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20 * 60, 4));
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, 20 * 60, 4));
                p.addPotionEffect(new PotionEffect(PotionEffectType.HASTE, 20 * 60, 4));
                p.sendMessage("§b⚡ §fTURBO ATTIVO §7(60s)");
            }

            case "superpunch" -> {
                Player p = self(s); if (p == null) return true;
                // 200 ticks is ten seconds and amplifier 9 is Strength X.
                p.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 20 * 10, 9));
                p.sendMessage("§c👊 §fSUPER PUGNO §7(10s)");
            }

            case "immortal" -> {
                Player p = self(s); if (p == null) return true;
                // Invulnerability ends with the 10-minute (12000-tick) effects.
                p.setInvulnerable(true);
                // The delayed task keeps the Player reference p and runs through this plugin's
                // scheduler after 12000 ticks.
                Bukkit.getScheduler().runTaskLater(this, () -> p.setInvulnerable(false), 20 * 60 * 10);
                p.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 20 * 60 * 10, 4));
                p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * 60 * 10, 9));
                p.sendMessage("§e♛ §fIMMORTALE §7(10 minuti)");
            }

            // ── ARMI RANGED ──────────────────────────────
            case "multishot" -> {
                Player p = self(s); if (p == null) return true;
                Vector look = p.getEyeLocation().getDirection();
                Location origin = p.getEyeLocation();
                // Fires 30 arrows; each axis of the look direction gets a random offset of (random
                // − 0.5) × 0.4, so between −0.2 and 0.2, which gives the cone.
                for (int i = 0; i < 30; i++) {
                    double spread = 0.4;
                    Vector dir = look.clone().add(new Vector(
                        (Math.random() - 0.5) * spread,
                        (Math.random() - 0.5) * spread,
                        (Math.random() - 0.5) * spread
                    )).multiply(3);
                    // Speed 3.0 and game spread 0.0, so the random offsets above are the only
                    // scatter; each arrow belongs to p and deals 8 damage.
                    Arrow arrow = p.getWorld().spawnArrow(origin, dir, 3.0f, 0.0f);
                    arrow.setShooter(p);
                    arrow.setDamage(8);
                }
                p.sendMessage("§e🏹 §fPIOGGIA DI FRECCE!");
            }

            case "shotgun" -> {
                Player p = self(s); if (p == null) return true;
                Vector look = p.getEyeLocation().getDirection();
                Location origin = p.getEyeLocation();
                // Twelve snowballs, each axis offset in −0.15 to 0.15; since look is a unit vector
                // the resulting speed is about 2 blocks per tick.
                for (int i = 0; i < 12; i++) {
                    Snowball snow = p.getWorld().spawn(origin, Snowball.class);
                    snow.setShooter(p);
                    double spread = 0.3;
                    snow.setVelocity(look.clone().add(new Vector(
                        (Math.random()-0.5)*spread,
                        (Math.random()-0.5)*spread,
                        (Math.random()-0.5)*spread
                    )).multiply(2));
                }
                // Pitch 1.5 raises the explosion sound above normal for a sharper blast.
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1f, 1.5f);
                p.sendMessage("§7💥 §fSHOTGUN!");
            }

            case "fireball" -> {
                Player p = self(s); if (p == null) return true;
                // The fireball starts 2 blocks in front of the eyes instead of at them, which
                // keeps it clear of the shooter's own body.
                Location spawn = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(2));
                Fireball fb = p.getWorld().spawn(spawn, Fireball.class);
                fb.setShooter(p);
                fb.setDirection(p.getEyeLocation().getDirection());
                // Yield 3 sets the explosion power when the fireball hits.
                fb.setYield(3f);
                p.sendMessage("§c🔥 §fFIREBALL!");
            }

            case "sniper" -> {
                Player p = self(s); if (p == null) return true;
                if (a.length < 1) { p.sendMessage("§eUso: /sniper <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                // Teleport behind target
                Vector behind = t.getLocation().getDirection().setY(0).normalize().multiply(-2);
                Location dest = t.getLocation().add(behind);
                p.teleport(dest);
                // Deals 15 damage, 7.5 hearts, credited to p as the attacker.
                t.damage(15, p);
                p.sendMessage("§4🗡 §fOmbra alle sue spalle...");
            }

            // ── AVVERSARI ────────────────────────────────
            case "slay" -> {
                // Needs no self check, so the console can use it; the lightning is only a visual
                // effect and the kill comes from setting health to 0.
                if (a.length < 1) { s.sendMessage("§eUso: /slay <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                t.getWorld().strikeLightningEffect(t.getLocation());
                t.setHealth(0);
                s.sendMessage("§4☠ §f" + t.getName() + " è stato eliminato.");
            }

            case "freeze" -> {
                if (a.length < 1) { s.sendMessage("§eUso: /freeze <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                // All four effects last 20 * 30 = 600 ticks, the 30 seconds in the message.
                t.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 20*30, 250));
                t.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, 20*30, 128));
                t.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 20*30, 4));
                t.addPotionEffect(new PotionEffect(PotionEffectType.MINING_FATIGUE, 20*30, 4));
                t.sendMessage("§b❄ §fSEI STATO CONGELATO! (30s)");
                s.sendMessage("§b❄ §f" + t.getName() + " congelato.");
            }

            case "swap" -> {
                Player p = self(s); if (p == null) return true;
                if (a.length < 1) { p.sendMessage("§eUso: /swap <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                // Both positions are read before either teleport; moving p first and reading t's
                // spot afterwards would still work, but reading p's after its teleport would send
                // t to where it already stood.
                Location pLoc = p.getLocation();
                Location tLoc = t.getLocation();
                p.teleport(tLoc);
                t.teleport(pLoc);
                p.sendMessage("§5⇄ §fScambio completato!");
                t.sendMessage("§5⇄ §fSei stato scambiato di posizione!");
            }

            case "abduct" -> {
                if (a.length < 1) { s.sendMessage("§eUso: /abduct <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                // 100 ticks of Levitation X lifts the target for five seconds; what the fall does
                // afterwards is left to the game.
                t.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 20 * 5, 9));
                t.sendMessage("§a👽 §fSEI STATO RAPITO DAGLI ALIENI!");
                s.sendMessage("§a👽 §f" + t.getName() + " rapito.");
            }

            case "strikeplayer" -> {
                if (a.length < 1) { s.sendMessage("§eUso: /strikeplayer <player>"); return true; }
                Player t = find(s, a[0]); if (t == null) return true;
                for (int i = 0; i < 5; i++) {
                    // Each of the five bolts lands at a random point up to 2 blocks off on x and z
                    // at the target's height; unlike slay these are real strikes that can hurt and
                    // ignite.
                    Location l = t.getLocation().add((Math.random()-0.5)*4, 0, (Math.random()-0.5)*4);
                    t.getWorld().strikeLightning(l);
                }
                s.sendMessage("§e⚡ §f" + t.getName() + " colpito da 5 fulmini!");
            }

            case "launch" -> {
                Player t;
                // A name argument can launch any online player; without one the sender launches
                // itself, so the console must give a name.
                if (a.length >= 1) {
                    t = find(s, a[0]); if (t == null) return true;
                } else {
                    t = self(s); if (t == null) return true;
                }
                // An upward velocity of 5 blocks per tick, with fall distance set to −200 so the
                // drop after the launch starts from a negative count.
                t.setVelocity(new Vector(0, 5, 0));
                t.setFallDistance(-200);
                t.sendMessage("§6🚀 §fLAUNCH!");
            }

            // ── CALAMITÀ ─────────────────────────────────
            case "nuke" -> {
                Player p = self(s); if (p == null) return true;
                // The point is simply 20 blocks along the look direction, with no ray trace, so it
                // may sit inside terrain or in open air.
                Location target = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(20));
                for (int i = 0; i < 5; i++) {
                    Location explosionLoc = target.clone().add(
                        (Math.random()-0.5)*8, (Math.random()-0.5)*4, (Math.random()-0.5)*8
                    );
                    // Five power-8 blasts within ±4 blocks on x and z and ±2 on y; the false flags
                    // mean no fire and no block breaking, and p is recorded as the source.
                    p.getWorld().createExplosion(explosionLoc, 8f, false, false, p);
                }
                p.sendMessage("§4☢ §fNUKE LANCIATA!");
            }

            case "airstrike" -> {
                Player p = self(s); if (p == null) return true;
                Location center = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(15));
                for (int i = 0; i < 20; i++) {
                    // Twenty TNT spawn 30 blocks above a point 15 ahead, spread ±7.5 blocks on x
                    // and z.
                    Location tnt = center.clone().add(
                        (Math.random()-0.5)*15, 30, (Math.random()-0.5)*15
                    );
                    TNTPrimed tntE = p.getWorld().spawn(tnt, TNTPrimed.class);
                    // Fuse is 60 plus 0 to 39, so 60 to 99 ticks, which staggers the blasts over
                    // about two seconds.
                    tntE.setFuseTicks(60 + (int)(Math.random()*40));
                    tntE.setSource(p);
                }
                p.sendMessage("§c✈ §fAIRSTRIKE IN ARRIVO!");
            }

            case "inferno" -> {
                Player p = self(s); if (p == null) return true;
                Location center = p.getLocation();
                World world = p.getWorld();
                // Scans a 17 × 17 square at the player's foot level, with a 40 percent chance per
                // column; fire only goes where the block is air and the one beneath is solid.
                for (int x = -8; x <= 8; x++)
                    for (int z = -8; z <= 8; z++)
                        if (Math.random() < 0.4) {
                            Location l = center.clone().add(x, 0, z);
                            Location below = l.clone().add(0, -1, 0);
                            if (below.getBlock().getType().isSolid() && l.getBlock().getType() == Material.AIR)
                                l.getBlock().setType(Material.FIRE);
                        }
                // Sets 200 ticks of burning, ten seconds, on living entities within 15 blocks each
                // way, players excluded, the sender included.
                for (Entity e : world.getNearbyEntities(center, 15, 15, 15))
                    if (e instanceof LivingEntity le && !(e instanceof Player))
                        le.setFireTicks(200);
                p.sendMessage("§c🔥 §fL'INFERNO È QUI!");
            }

            case "meteor" -> {
                Player p = self(s); if (p == null) return true;
                // Fifteen TNT drop from 40 blocks above a point 25 ahead, within ±1.5 blocks,
                // pushed down at 2 blocks per tick and fused at 80 ticks.
                Location target = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(25));
                for (int i = 0; i < 15; i++) {
                    Location tnt = target.clone().add(
                        (Math.random()-0.5)*3, 40, (Math.random()-0.5)*3
                    );
                    TNTPrimed tntE = p.getWorld().spawn(tnt, TNTPrimed.class);
                    tntE.setFuseTicks(80);
                    tntE.setVelocity(new Vector(0, -2, 0));
                    tntE.setSource(p);
                }
                // A yield-6 fireball starts at the same height straight above the target and is
                // aimed straight down.
                Fireball fb = p.getWorld().spawn(target.clone().add(0, 40, 0), Fireball.class);
                fb.setShooter(p);
                fb.setDirection(new Vector(0,-1,0));
                fb.setYield(6f);
                p.sendMessage("§6☄ §fMETEORITE IN ARRIVO!");
            }

            // ── UTILI ────────────────────────────────────
            case "army" -> {
                Player p = self(s); if (p == null) return true;
                int count = 8;
                for (int i = 0; i < count; i++) {
                    // Spaces eight tamed wolves evenly on a circle of radius 3: the step is 2π /
                    // 8, so wolf index 2 sits at 90 degrees, offset (0, 0, 3).
                    double angle = (2 * Math.PI / count) * i;
                    Location l = p.getLocation().add(Math.cos(angle)*3, 0, Math.sin(angle)*3);
                    Wolf wolf = p.getWorld().spawn(l, Wolf.class);
                    wolf.setOwner(p);
                    wolf.setTamed(true);
                    wolf.setHealth(40);
                    wolf.getAttribute(Attribute.MAX_HEALTH).setBaseValue(40);
                    wolf.setCustomName("§6Soldato " + (i+1));
                    wolf.setCustomNameVisible(true);
                }
                p.sendMessage("§6🐺 §fLA TUA ARMATA È PRONTA! (8 lupi)");
            }

            case "kingdom" -> {
                Player p = self(s); if (p == null) return true;
                // Four golems go 4 blocks away along +x, −x, +z and −z; setPlayerCreated marks
                // each one as player-made.
                int[][] pos = {{4,0},{-4,0},{0,4},{0,-4}};
                for (int[] o : pos) {
                    Location l = p.getLocation().add(o[0], 0, o[1]);
                    IronGolem g = p.getWorld().spawn(l, IronGolem.class);
                    g.setPlayerCreated(true);
                    g.setCustomName("§7Guardia Reale");
                    g.setCustomNameVisible(true);
                }
                p.sendMessage("§7⚔ §fIL TUO REGNO TI PROTEGGE! (4 golem)");
            }

            case "blackhole" -> {
                Player p = self(s); if (p == null) return true;
                // The pull point is 10 blocks ahead; living entities within 20 blocks of it, other
                // than the sender, get a velocity of length 2 straight toward it, and the count is
                // reported back.
                Location center = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(10));
                int count = 0;
                for (Entity e : p.getWorld().getNearbyEntities(center, 20, 20, 20)) {
                    if (e instanceof LivingEntity && e != p) {
                        Vector pull = center.toVector().subtract(e.getLocation().toVector()).normalize().multiply(2);
                        e.setVelocity(pull);
                        count++;
                    }
                }
                p.sendMessage("§5⚫ §fBUCO NERO ATTIVO! (" + count + " entità attratte)");
            }

            case "godarmor" -> {
                Player p = self(s); if (p == null) return true;
                p.getInventory().addItem(godItem(Material.NETHERITE_HELMET, "§6Elmo Divino"));
                p.getInventory().addItem(godItem(Material.NETHERITE_CHESTPLATE, "§6Pettorale Divino"));
                p.getInventory().addItem(godItem(Material.NETHERITE_LEGGINGS, "§6Gambali Divini"));
                p.getInventory().addItem(godItem(Material.NETHERITE_BOOTS, "§6Stivali Divini"));
                // Resistance III for 12000 ticks, ten minutes, along with the four netherite
                // pieces.
                p.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 20*60*10, 2));
                p.sendMessage("§6🛡 §fSET DIVINO RICEVUTO!");
            }

            case "godsword" -> {
                Player p = self(s); if (p == null) return true;
                ItemStack sword = godItem(Material.NETHERITE_SWORD, "§c⚔ Spada Divina");
                // addUnsafeEnchantment skips Bukkit's level and item checks; the levels used here
                // equal the usual maximums for these three enchantments.
                sword.addUnsafeEnchantment(Enchantment.SHARPNESS, 5);
                sword.addUnsafeEnchantment(Enchantment.LOOTING, 3);
                sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
                p.getInventory().addItem(sword);
                p.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 20*60*10, 4));
                p.sendMessage("§c⚔ §fSPADA DIVINA + FORZA V (10 min)");
            }

            case "elytraset" -> {
                Player p = self(s); if (p == null) return true;
                p.getInventory().addItem(godItem(Material.ELYTRA, "§dAli Eterne"));
                // Two stacks of 64 rockets make up the 128 promised in the message.
                p.getInventory().addItem(new ItemStack(Material.FIREWORK_ROCKET, 64));
                p.getInventory().addItem(new ItemStack(Material.FIREWORK_ROCKET, 64));
                p.sendMessage("§d✈ §fALI ETERNE + 128 RAZZI!");
            }

            case "repair" -> {
                Player p = self(s); if (p == null) return true;
                ItemStack hand = p.getInventory().getItemInMainHand();
                // The main hand is AIR when empty, and that case is refused before looking at
                // meta.
                if (hand == null || hand.getType() == Material.AIR) {
                    p.sendMessage("§cTieni un utensile in mano."); return true;
                }
                // For Damageable meta the damage is reset to 0, and the meta copy is written back
                // with setItemMeta so the repair sticks.
                if (hand.getItemMeta() instanceof Damageable d) {
                    d.setDamage(0);
                    hand.setItemMeta(d);
                    p.sendMessage("§a🔧 §fOggetto riparato!");
                } else {
                    p.sendMessage("§cQuell'oggetto non si rompe.");
                }
            }

            case "grappling" -> {
                Player p = self(s); if (p == null) return true;
                // Teleports to the point 50 blocks along the look direction with no collision
                // check, then resets fall distance so the jump is not counted as a fall.
                Location dest = p.getEyeLocation().add(p.getEyeLocation().getDirection().multiply(50));
                p.teleport(dest);
                p.setFallDistance(0);
                p.sendMessage("§a🪝 §fGRAPPLING!");
            }

            case "cloudwalk" -> {
                Player p = self(s); if (p == null) return true;
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 20*60*5, 0));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*60*5, 1));
                p.sendMessage("§f☁ §fCAMMINI SULLE NUVOLE (5 min)");
            }

            case "warpset" -> {
                Player p = self(s); if (p == null) return true;
                if (a.length < 1) { p.sendMessage("§eUso: /warpset <name>"); return true; }
                // Stores the location from getLocation at this moment, so later movement does not
                // change the saved warp.
                warps.computeIfAbsent(p.getUniqueId(), k -> new HashMap<>()).put(a[0], p.getLocation());
                p.sendMessage("§a📍 §fWarp '" + a[0] + "' salvato.");
            }

            case "warpgo" -> {
                Player p = self(s); if (p == null) return true;
                if (a.length < 1) { p.sendMessage("§eUso: /warpgo <name>"); return true; }
                // pw is null for a player who never saved a warp, and the key is checked before
                // get, so both cases fall to the not-found message.
                Map<String, Location> pw = warps.get(p.getUniqueId());
                if (pw != null && pw.containsKey(a[0])) {
                    p.teleport(pw.get(a[0]));
                    p.sendMessage("§a📍 §fTeletrasportato a '" + a[0] + "'.");
                } else p.sendMessage("§cWarp non trovato.");
            }

            case "disco" -> {
                Player p = self(s); if (p == null) return true;
                p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 20*30, 0));
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, 20*30, 2));
                // Spawn firework for effect
                for (int i = 0; i < 5; i++) {
                    // Five fireworks spawn within ±3 blocks on x and z with no meta set here, so
                    // they carry the default rocket.
                    Location l = p.getLocation().add((Math.random()-0.5)*6, 0, (Math.random()-0.5)*6);
                    p.getWorld().spawn(l, Firework.class);
                }
                p.sendMessage("§d🎉 §fLA FESTA È INIZIATA!");
            }

            case "headhunter" -> {
                Player p = self(s); if (p == null) return true;
                if (a.length < 1) { p.sendMessage("§eUso: /headhunter <player>"); return true; }
                ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                SkullMeta meta = (SkullMeta) head.getItemMeta();
                // The head is named after the typed argument even when no online player matches;
                // the owning player is set only when one does.
                Player tp = Bukkit.getPlayerExact(a[0]);
                if (tp != null) meta.setOwningPlayer(tp);
                meta.setDisplayName("§eTesta di " + a[0]);
                head.setItemMeta(meta);
                p.getInventory().addItem(head);
                p.sendMessage("§e💀 §fTesta di " + a[0] + " ottenuta.");
            }

            case "feast" -> {
                Player p = self(s); if (p == null) return true;
                p.setFoodLevel(20);
                // Fills both food and saturation to 20, then adds 6000 ticks of Saturation X so
                // hunger stays full for five minutes.
                p.setSaturation(20f);
                p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 20*60*5, 9));
                p.sendMessage("§a🍖 §fBANCHETTO! Sazio per 5 minuti.");
            }

            // Unknown command names return false, the only path where Bukkit shows the usage text.
            default -> { return false; }
        }
        return true;
    }
}
