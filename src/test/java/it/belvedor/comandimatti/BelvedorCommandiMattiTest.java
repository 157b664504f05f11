/*
 * Runs each plugin command through a simulated server and checks what it leaves behind: potion
 * effects, spawned entities, world events, inventory slots, logged lines and messages sent back.
 * Before every test, start() sends the server's log into a fresh buffer and brings up two players
 * whose starting places many assertions rely on. Steve stands at (0, 64, 0), with eyes at y 65.62,
 * looking along +z; Alex stands at (10, 64, 0). Server.run takes a command as text. A leading name
 * sends it as that player and no name sends it from the console; the results are then read from
 * the players, Server.world and each sender's message list.
 */
package it.belvedor.comandimatti;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.IntStream;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World.Explosion;
import org.bukkit.World.Lightning;
import org.bukkit.World.SoundPlayed;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Server;

// Each job as the stand-in server runs it: plugin.yml loaded, the command typed, its result read back.
class BelvedorCommandiMattiTest {
    /**
     * Gathers every line the server logs; the load and sniper tests search its text.
     */
    final ByteArrayOutputStream console = new ByteArrayOutputStream();
    Player steve, alex;

    @BeforeEach
    void start() throws Exception {
        // Must come before Server.start, so the load message written while the plugin is enabled
        // lands in console for loadEnablesThePluginAndRoutesItsCommands to find.
        Server.out = new PrintStream(console, true);
        Server.start("Steve", "Alex");
        steve = Server.players.get("Steve");
        alex = Server.players.get("Alex");
    }

    /**
     * Throws IndexOutOfBoundsException when the sender got no message, so a command that stays
     * silent fails right here.
     */
    static String last(CommandSender s) { return s.messages.get(s.messages.size() - 1); }

    static PotionEffect fx(PotionEffectType t, int ticks, int amp) { return new PotionEffect(t, ticks, amp); }

    /**
     * Compares element by element and in order: getActivePotionEffects keeps the order in which
     * the effect types were first added, so the order of the plugin's addPotionEffect calls
     * matters as well as the values.
     */
    static void effects(LivingEntity e, PotionEffect... expected) { assertEquals(List.of(expected), List.copyOf(e.getActivePotionEffects())); }

    /**
     * Keeps elements of the type or its subclasses in list order; all(events, Lightning.class),
     * for example, drops sounds and explosions.
     */
    static <T> List<T> all(List<?> of, Class<T> type) { return of.stream().filter(type::isInstance).map(type::cast).toList(); }

    /**
     * Asserts the exact count of that type in the world and returns the entities in the order they
     * were placed, which army and kingdom index by.
     */
    static <T> List<T> spawned(Class<T> type, int count) {
        List<T> found = all(Server.world.entities, type);
        assertEquals(count, found.size());
        return found;
    }

    /**
     * A slot that is still empty holds null, so toString throws there; the check therefore also
     * proves each listed slot was filled.
     */
    static String items(Player p, int slots) { return IntStream.range(0, slots).mapToObj(i -> p.getInventory().getItem(i).toString()).toList().toString(); }

    // Asserts that l lies within dx, dy, dz of (x, y, z).
    static void near(double x, double y, double z, double dx, double dy, double dz, Location l) {
        // Each axis has its own inclusive bound, so the allowed region is a box, not a sphere; the
        // location's text becomes the failure message.
        assertTrue(Math.abs(l.getX() - x) <= dx && Math.abs(l.getY() - y) <= dy && Math.abs(l.getZ() - z) <= dz, l.toString());
    }

    /**
     * A tolerance of 1e-9 per axis absorbs floating-point error, as in 64 + 1.62 or 3·cos(π/2) in
     * army.
     */
    static void at(double x, double y, double z, Location l) { near(x, y, z, 1e-9, 1e-9, 1e-9, l); }

    @Test
    void loadEnablesThePluginAndRoutesItsCommands() {
        assertInstanceOf(BelvedorCommandiMatti.class, Server.plugin);
        assertTrue(console.toString().contains("comandi matti caricati!"));
        // 32 is the number of distinct commands the tests here send; /fly is not among them, so
        // Steve gets the unknown-command reply.
        assertEquals(32, Server.commands.size());
        Server.run("Steve /fly");
        assertEquals("Unknown command: /fly", last(steve));
    }

    @Test
    void godmode() {
        // Max health is raised to 30 first, so the later check shows godmode heals to the current
        // maximum rather than to a fixed 20.
        steve.getAttribute(Attribute.MAX_HEALTH).setBaseValue(30);
        steve.setFoodLevel(3);
        Server.run("Steve /godmode");
        // Durations are ticks and amplifiers count from 0: 6000 ticks is five minutes at 20 ticks
        // a second, and amplifier 4 is level V.
        effects(steve, fx(RESISTANCE, 6000, 4), fx(REGENERATION, 6000, 4), fx(FIRE_RESISTANCE, 6000, 0), fx(WATER_BREATHING, 6000, 0),
            fx(NIGHT_VISION, 6000, 0), fx(SATURATION, 6000, 9), fx(SPEED, 6000, 2), fx(JUMP_BOOST, 6000, 2), fx(STRENGTH, 6000, 4));
        assertEquals(30, steve.getHealth());
        assertEquals(20, steve.getFoodLevel());
    }

    @Test
    void turbo() {
        Server.run("Steve /turbo");
        effects(steve, fx(SPEED, 1200, 4), fx(JUMP_BOOST, 1200, 4), fx(HASTE, 1200, 4));
    }

    @Test
    void superpunch() {
        Server.run("Steve /superpunch");
        effects(steve, fx(STRENGTH, 200, 9));
    }

    @Test
    void immortal() {
        Server.run("Steve /immortal");
        assertTrue(steve.isInvulnerable());
        effects(steve, fx(RESISTANCE, 12000, 4), fx(REGENERATION, 12000, 9));
        // Invulnerability has to hold through 11999 ticks and be gone after the 12000th, the same
        // length as the two effects.
        Server.run("wait 11999");
        assertTrue(steve.isInvulnerable());
        Server.run("wait 1");
        assertFalse(steve.isInvulnerable());
    }

    @Test
    void multishot() {
        Server.run("Steve /multishot");
        for (Arrow a : spawned(Arrow.class, 30)) {
            assertEquals(steve, a.getShooter());
            assertEquals(8, a.getDamage());
            // Every one of the 30 arrows starts at Steve's eye, (0, 64 + 1.62, 0); an arrow's
            // damage starts at 2, so the plugin must set the 8.
            at(0, 65.62, 0, a.getLocation());
        }
    }

    @Test
    void shotgun() {
        Server.run("Steve /shotgun");
        for (Snowball b : spawned(Snowball.class, 12)) {
            assertEquals(steve, b.getShooter());
            // Each snowball must move forward along +z at 1.7 or more, with a sideways x of at
            // most 0.3, which keeps the spread in a narrow cone ahead of Steve.
            assertTrue(Math.abs(b.getVelocity().getX()) <= 0.3 && b.getVelocity().getZ() >= 1.7, b.getVelocity().toString());
        }
        // The whole volley plays one sound, not one per snowball.
        assertEquals(1, all(Server.world.events, SoundPlayed.class).size());
    }

    @Test
    void fireball() {
        Server.run("Steve /fireball");
        Fireball fb = spawned(Fireball.class, 1).get(0);
        // Two blocks ahead of the eye along the view: (0, 65.62, 0) + 2·(0, 0, 1).
        at(0, 65.62, 2, fb.getLocation());
        assertEquals(steve, fb.getShooter());
        assertEquals("(0.00, 0.00, 1.00)", fb.getDirection().toString());
        assertEquals(3f, fb.getYield());
    }

    @Test
    void sniper() {
        Server.run("Steve /sniper Alex");
        at(10, 64, -2, steve.getLocation());
        // 20 − 15 leaves 5; the console line is the damage log, which names Steve as the source.
        assertEquals(5, alex.getHealth());
        assertTrue(console.toString().contains("Alex damaged 15.0 by Steve"));
    }

    @Test
    void slay() {
        Server.run("/slay Alex");
        assertEquals(0, alex.getHealth());
        // The only event is a lightning effect at Alex's feet that does no harm of its own; health
        // is set to 0 separately.
        assertEquals("[Lightning[at=(10.00, 64.00, 0.00), effectOnly=true]]", Server.world.events.toString());
    }

    @Test
    void freeze() {
        Server.run("/freeze Alex");
        effects(alex, fx(SLOWNESS, 600, 250), fx(JUMP_BOOST, 600, 128), fx(WEAKNESS, 600, 4), fx(MINING_FATIGUE, 600, 4));
    }

    @Test
    void swap() {
        Server.run("Steve /swap Alex");
        // The two players trade places exactly.
        at(10, 64, 0, steve.getLocation());
        at(0, 64, 0, alex.getLocation());
    }

    @Test
    void abduct() {
        Server.run("/abduct Alex");
        effects(alex, fx(LEVITATION, 100, 9));
    }

    @Test
    void strikeplayer() {
        Server.run("/strikeplayer Alex");
        List<Lightning> strikes = all(Server.world.events, Lightning.class);
        // Five real strikes (effectOnly false, unlike the one in slay), each within 2 blocks of
        // Alex in x and z and at his exact height.
        assertEquals(5, strikes.size());
        for (Lightning l : strikes) {
            assertFalse(l.effectOnly());
            near(10, 64, 0, 2, 0, 2, l.at());
        }
    }

    @Test
    void launchTheTargetOrTheSender() {
        Server.run("/launch Alex");
        Server.run("Steve /launch");
        // The form with a target, run from the console, and the form with no argument, run by
        // Steve, must give the same velocity and fall distance.
        for (Player p : List.of(alex, steve)) {
            assertEquals("(0.00, 5.00, 0.00)", p.getVelocity().toString());
            assertEquals(-200, p.getFallDistance());
        }
    }

    @Test
    void nuke() {
        Server.run("Steve /nuke");
        List<Explosion> blasts = all(Server.world.events, Explosion.class);
        assertEquals(5, blasts.size());
        for (Explosion e : blasts) {
            // Copying e.at() into the expected record makes equals compare only power, fire,
            // breakBlocks and source; position is checked by near below.
            assertEquals(new Explosion(e.at(), 8, false, false, steve), e);
            // Each blast lands within 4 blocks sideways and 2 vertically of the point 20 blocks
            // ahead of Steve's eyes.
            near(0, 65.62, 20, 4, 2, 4, e.at());
        }
    }

    @Test
    void airstrike() {
        Server.run("Steve /airstrike");
        for (TNTPrimed t : spawned(TNTPrimed.class, 20)) {
            assertTrue(t.getFuseTicks() >= 60 && t.getFuseTicks() < 100);
            assertEquals(steve, t.getSource());
            // Fuses run from 60 to 99 ticks; the TNT floats 30 above the eye (65.62 + 30 = 95.62)
            // and within 7.5 of the point 15 blocks ahead of Steve.
            near(0, 95.62, 15, 7.5, 0, 7.5, t.getLocation());
        }
    }

    @Test
    void inferno() {
        Wolf wolf = Server.world.spawn(new Location(Server.world, 5, 64, 5), Wolf.class);
        Server.run("Steve /inferno");
        assertFalse(Server.world.blocks.isEmpty());
        // Every block the command set must be fire on the ground layer y 64, within 8 of Steve in
        // x and z; assertFalse above ensures at least one was set.
        Server.world.blocks.forEach((at, type) -> {
            assertEquals(Material.FIRE, type);
            near(0, 64, 0, 8, 0, 8, new Location(Server.world, at.get(0), at.get(1), at.get(2)));
        });
        // The wolf at (5, 64, 5) burns for 200 ticks, while Alex, 10 blocks away, does not.
        assertEquals(200, wolf.getFireTicks());
        assertEquals(0, alex.getFireTicks());
    }

    @Test
    void meteor() {
        Server.run("Steve /meteor");
        for (TNTPrimed t : spawned(TNTPrimed.class, 15)) {
            // The meteor is a cluster 40 above the eye and 25 ahead, each TNT within 1.5 of (0,
            // 105.62, 25) and falling 2 blocks per tick.
            assertEquals(80, t.getFuseTicks());
            assertEquals(steve, t.getSource());
            assertEquals("(0.00, -2.00, 0.00)", t.getVelocity().toString());
            near(0, 105.62, 25, 1.5, 0, 1.5, t.getLocation());
        }
        Fireball fb = spawned(Fireball.class, 1).get(0);
        // A single fireball sits at the cluster's centre, pointing straight down with yield 6.
        at(0, 105.62, 25, fb.getLocation());
        assertEquals(6f, fb.getYield());
        assertEquals("(0.00, -1.00, 0.00)", fb.getDirection().toString());
    }

    @Test
    void army() {
        Server.run("Steve /army");
        List<Wolf> wolves = spawned(Wolf.class, 8);
        for (int i = 0; i < 8; i++) {
            Wolf w = wolves.get(i);
            assertEquals(steve, w.getOwner());
            assertTrue(w.isTamed());
            assertEquals(40, w.getHealth());
            assertEquals(40, w.getAttribute(Attribute.MAX_HEALTH).getValue());
            assertEquals("§6Soldato " + (i + 1), w.getCustomName());
            // Wolf i stands on a circle of radius 3 around Steve at i·45°: i = 0 gives (3, 64, 0),
            // and i = 2 gives (0, 64, 3) up to floating-point error; names count from 1.
            at(3 * Math.cos(i * Math.PI / 4), 64, 3 * Math.sin(i * Math.PI / 4), w.getLocation());
        }
    }

    @Test
    void kingdom() {
        Server.run("Steve /kingdom");
        List<IronGolem> golems = spawned(IronGolem.class, 4);
        // The order is fixed as +x, −x, +z, −z, 4 blocks out, so changing the order in which the
        // plugin spawns them fails this check.
        assertEquals("[(4.00, 64.00, 0.00), (-4.00, 64.00, 0.00), (0.00, 64.00, 4.00), (0.00, 64.00, -4.00)]",
            golems.stream().map(g -> g.getLocation().toString()).toList().toString());
        for (IronGolem g : golems) {
            assertTrue(g.isPlayerCreated());
            assertEquals("§7Guardia Reale", g.getCustomName());
        }
    }

    @Test
    void blackhole() {
        Server.run("Steve /blackhole");
        // From (10, 64, 0) toward (0, 65.62, 10), at speed 2.
        assertEquals(alex.getVelocity().toString(), new org.bukkit.util.Vector(-10, 1.62, 10).normalize().multiply(2).toString());
        // Steve gets no velocity and the message counts one entity, so the sender is left out of
        // both the pull and the count.
        assertEquals("(0.00, 0.00, 0.00)", steve.getVelocity().toString());
        assertEquals("§5⚫ §fBUCO NERO ATTIVO! (1 entità attratte)", last(steve));
    }

    @Test
    void godarmor() {
        Server.run("Steve /godarmor");
        // Slots 0 to 3 hold helmet, chestplate, leggings and boots in that order, each unbreakable
        // with damage 0.
        assertEquals("[1 x NETHERITE_HELMET name=§6Elmo Divino unbreakable=true damage=0 {}, "
            + "1 x NETHERITE_CHESTPLATE name=§6Pettorale Divino unbreakable=true damage=0 {}, "
            + "1 x NETHERITE_LEGGINGS name=§6Gambali Divini unbreakable=true damage=0 {}, "
            + "1 x NETHERITE_BOOTS name=§6Stivali Divini unbreakable=true damage=0 {}]", items(steve, 4));
        effects(steve, fx(RESISTANCE, 12000, 2));
    }

    @Test
    void godsword() {
        Server.run("Steve /godsword");
        // Enchantments print in the order they were added, so the plugin must add sharpness,
        // looting and fire aspect in that sequence.
        assertEquals("[1 x NETHERITE_SWORD name=§c⚔ Spada Divina unbreakable=true damage=0 {SHARPNESS=5, LOOTING=3, FIRE_ASPECT=2}]",
            items(steve, 1));
        effects(steve, fx(STRENGTH, 12000, 4));
    }

    @Test
    void elytraset() {
        Server.run("Steve /elytraset");
        // The rockets are two separate stacks of 64 in slots 1 and 2; their text has no damage
        // part, unlike the elytra's.
        assertEquals("[1 x ELYTRA name=§dAli Eterne unbreakable=true damage=0 {}, 64 x FIREWORK_ROCKET name=null unbreakable=false {}, "
            + "64 x FIREWORK_ROCKET name=null unbreakable=false {}]", items(steve, 3));
    }

    @Test
    void repair() {
        Server.run("Steve /godsword");
        // The inventory was empty, so the sword went to slot 0, the main hand.
        ItemStack sword = steve.getInventory().getItemInMainHand();
        Damageable worn = (Damageable) sword.getItemMeta();
        worn.setDamage(500);
        // getItemMeta hands out a copy, so the wear takes effect only once it is written back
        // here.
        sword.setItemMeta(worn);
        Server.run("Steve /repair");
        // Damage is back to 0 and the display name survives, so repair must keep the rest of the
        // item's meta.
        assertEquals(0, ((Damageable) sword.getItemMeta()).getDamage());
        assertEquals("§c⚔ Spada Divina", sword.getItemMeta().getDisplayName());
    }

    @Test
    void grappling() {
        steve.setFallDistance(7);
        Server.run("Steve /grappling");
        // Steve ends up 50 blocks along his view from his eye, and the fall distance of 7 set
        // before is cleared to 0.
        at(0, 65.62, 50, steve.getLocation());
        assertEquals(0, steve.getFallDistance());
    }

    @Test
    void cloudwalk() {
        Server.run("Steve /cloudwalk");
        effects(steve, fx(SLOW_FALLING, 6000, 0), fx(SPEED, 6000, 1));
    }

    @Test
    void warpsetOverwritesAndWarpgoReturns() {
        Server.run("Steve /warpset casa");
        Server.run("Steve /grappling");
        // Grappling moved Steve to (0, 65.62, 50); this second warpset must replace the first
        // spot, and the swap then moves him off it so warpgo has to bring him back there.
        Server.run("Steve /warpset casa");
        Server.run("Steve /swap Alex");
        Server.run("Steve /warpgo casa");
        at(0, 65.62, 50, steve.getLocation());
    }

    @Test
    void disco() {
        Server.run("Steve /disco");
        effects(steve, fx(GLOWING, 600, 0), fx(JUMP_BOOST, 600, 2));
        // Five fireworks go off at ground level, within 3 blocks of Steve in x and z.
        for (Firework f : spawned(Firework.class, 5)) near(0, 64, 0, 3, 0, 3, f.getLocation());
    }

    @Test
    void headhunterSetsTheOwnerOnlyForAnOnlinePlayer() {
        Server.run("Steve /headhunter Alex");
        // The second name matches no online player; that head still gets its display name, but
        // getOwningPlayer stays null.
        Server.run("Steve /headhunter Notch");
        SkullMeta online = (SkullMeta) steve.getInventory().getItem(0).getItemMeta();
        SkullMeta offline = (SkullMeta) steve.getInventory().getItem(1).getItemMeta();
        assertEquals("§eTesta di Alex", online.getDisplayName());
        assertEquals(alex, online.getOwningPlayer());
        assertEquals("§eTesta di Notch", offline.getDisplayName());
        assertNull(offline.getOwningPlayer());
    }

    @Test
    void feast() {
        steve.setFoodLevel(4);
        Server.run("Steve /feast");
        assertEquals(20, steve.getFoodLevel());
        assertEquals(20f, steve.getSaturation());
        effects(steve, fx(SATURATION, 6000, 9));
    }

    // Error paths the jobs rest on.

    @Test
    void consoleIsRefusedPlayerOnlyCommands() {
        Server.run("/godmode");
        // launch works from the console when given a target, as in launchTheTargetOrTheSender, but
        // with no argument it needs a player to launch.
        Server.run("/launch");
        // An exact list: the console got these two refusals and nothing else.
        assertEquals(List.of("§cSolo in-game.", "§cSolo in-game."), Server.console.messages);
    }

    @Test
    void missingArgumentGivesTheUsage() {
        Server.run("Steve /sniper");
        assertEquals("§eUso: /sniper <player>", last(steve));
        // The usage reply goes to whichever sender ran the command, player or console.
        Server.run("/slay");
        assertEquals("§eUso: /slay <player>", last(Server.console));
    }

    @Test
    void onlyExactOnlineNamesAreFound() {
        // The lowercase name finds no player in this run, so the swap is refused with a message
        // and Steve stays where he was.
        Server.run("Steve /swap alex");
        assertEquals("§cGiocatore non trovato.", last(steve));
        at(0, 64, 0, steve.getLocation());
    }

    @Test
    void repairNeedsAnItemWithDurability() {
        // An empty hand reads as AIR; the player head added next has no durability, so each case
        // gets its own refusal.
        Server.run("Steve /repair");
        assertEquals("§cTieni un utensile in mano.", last(steve));
        Server.run("Steve /headhunter Alex");
        Server.run("Steve /repair");
        assertEquals("§cQuell'oggetto non si rompe.", last(steve));
    }

    @Test
    void warpgoFindsOnlyTheSendersOwnWarps() {
        Server.run("Steve /warpset casa");
        // Warps are kept per player and matched by exact name: Alex cannot reach Steve's "casa",
        // and "Casa" does not match it.
        Server.run("Alex /warpgo casa");
        assertEquals("§cWarp non trovato.", last(alex));
        Server.run("Steve /warpgo Casa");
        assertEquals("§cWarp non trovato.", last(steve));
    }
}
